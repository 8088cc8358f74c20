package app.views

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.buttons.ActionButton
import app.labels.ButtonContentLambda
import lowered.composeIn

/** An action's button with its label, in compiled form. */
fun ActionView(onAction: () -> Unit, composer: Composer?, changed: Int) = composeIn(composer!!, changed) {
    ActionButton(onAction, Modifier, null, ButtonContentLambda(0, 2), androidx.compose.runtime.currentComposer, 0, 0)
}
