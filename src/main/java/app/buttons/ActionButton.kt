package app.buttons

import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import lowered.composeIn

/** The button of an action, in compiled form: the click, the modifier, an icon, the label content. */
@Suppress("UNCHECKED_CAST")
fun ActionButton(onClick: () -> Unit, modifier: Modifier?, icon: Any?, content: Any?, composer: Composer?, changed: Int, defaults: Int) =
    composeIn(composer!!, changed) {
        Button(onClick, (modifier ?: Modifier).testTag("action_button")) {
            (content as? (Composer, Int) -> Unit)?.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
