/*
 * Draws the app's top bar with Material's TopAppBar, coloured from the LocalAppColors composition
 * local. Both entry points wrap the bar in a composable lambda and run it through the (Composer,
 * Int) signature, so it composes in the caller's composition with the caller's change flags. b
 * builds the bar from a z_2, while c takes each slot separately and uses the defaults mask to
 * choose between theme colours and the packed colour arguments.
 */
package Lf

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import Ee.z_2
import theme.LocalAppColors

/** The app's top bar. */
object U_2 {
    /** The bar for [state], in compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(state: z_2, composer: Composer, changed: Int) {
        // Calling through the (Composer, Int) form lets a non-composable caller still compose Bar
        // with its own composer.
        val body: @Composable () -> Unit = { Bar(state) }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * With a null onBack the navigation slot is null, so no back arrow is shown at all.
     */
    @Composable
    fun Bar(state: z_2) {
        val colors = LocalAppColors.current
        // The bar always fills the width and takes its background and content colours from the
        // theme.
        TopAppBar(
            title = { Text(state.title) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = state.onBack?.let { back -> { IconButton(onClick = back) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } } },
            backgroundColor = colors.background,
            contentColor = colors.onBackground,
        )
    }

    /**
     * The bar titled [title] with [navigationIcon] (a compiled composable lambda), in compiled form;
     * the slots that [defaults] marks (bits 0 to 2, 5 to 8) keep the bar's own values.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        modifier: Modifier?, backgroundColor: Long, contentColor: Long, navigationIcon: Any?, title: String, actions: Any?,
        windowInsets: Any?, elevation: Float, p8: Long, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Mask 2 picks the theme background and mask 4 the theme content colour. For example,
        // defaults = 6 gives both theme colours, and defaults = 2 gives a theme background with
        // the packed contentColor. A null navigationIcon leaves the slot empty; otherwise the icon
        // is run with the current composer and change flags of 0. A null modifier falls back to
        // Modifier.
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            TopAppBar(
                title = { Text(title) },
                modifier = (modifier ?: Modifier).fillMaxWidth(),
                navigationIcon = (navigationIcon as ((Composer, Int) -> Unit)?)?.let { icon -> { icon(androidx.compose.runtime.currentComposer, 0) } },
                backgroundColor = if (defaults and 2 != 0) colors.background else lowered.Packed.color(backgroundColor),
                contentColor = if (defaults and 4 != 0) colors.onBackground else lowered.Packed.color(contentColor),
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
