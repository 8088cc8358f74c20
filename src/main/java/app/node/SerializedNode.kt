/*
 * Offers a Material text button both as a composable and as an overload that takes an explicit
 * Composer and changed mask.
 */
package app.node

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.composeIn

/** The pages' plain controls. */
object SerializedNode {
    /** A text button labelled [text] that runs [onClick]. */
    @JvmName("LabelButtonComposable")
    @Composable
    fun LabelButton(text: String, onClick: () -> Any?, modifier: Modifier) {
        // The wrapper drops onClick's result, since TextButton expects a callback that returns
        // Unit.
        TextButton(onClick = { onClick() }, modifier = modifier) { Text(text) }
    }

    fun LabelButton(text: String, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer, changed) { LabelButton(text, onClick, modifier) }
}
