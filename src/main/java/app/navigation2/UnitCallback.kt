/*
 * Wraps a Material button for callers that hold a Composer and a changed mask instead of calling
 * the composable directly.
 */
package app.navigation2

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.composeIn

/** The graph's plain action button. */
object UnitCallback {
    /** A button labelled [text] that runs [onClick]. */
    @JvmName("ActionButtonComposable")
    @Composable
    fun ActionButton(text: String, onClick: () -> Any?, modifier: Modifier) {
        Button(onClick = { onClick() }, modifier = modifier) { Text(text) }
    }

    /**
     * Passes composer and changed to composeIn around the composable overload; the JvmName keeps
     * the two apart on the JVM.
     */
    fun ActionButton(text: String, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer, changed) { ActionButton(text, onClick, modifier) }
}
