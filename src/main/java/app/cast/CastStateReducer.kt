/*
 * Supplies the cast screens' back control as a composable, plus an overload that takes a composer
 * and changed flags and hands the same call to composeIn. The control shows its arrow in the given
 * layout direction, not the surrounding one.
 */
package app.cast

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import lowered.composeIn

/** The cast screens' controls. */
object CastStateReducer {
    /** The back control, pointing the way [layoutDirection] reads; a tap runs [onClick]. */
    @JvmName("ActionControlComposable")
    @Composable
    fun ActionControl(onClick: () -> Any?, layoutDirection: LayoutDirection, modifier: Modifier) {
        // Overriding the layout direction here makes the auto-mirrored arrow flip for RightToLeft
        // even inside a left-to-right screen.
        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
            // The wrapper drops whatever onClick returns, because IconButton takes a
            // Unit-returning lambda.
            IconButton(onClick = { onClick() }, modifier = modifier) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    }

    /**
     * Same parameters as the composable above, followed by the composer and changed flags.
     */
    fun ActionControl(onClick: () -> Any?, layoutDirection: LayoutDirection, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer, changed) { ActionControl(onClick, layoutDirection, modifier) }
}
