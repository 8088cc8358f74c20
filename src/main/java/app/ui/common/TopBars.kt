package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's top bars as compiled code calls them. */
object TopBars {
    /**
     * The bar titled [title] with [navigationIcon] (a compiled composable lambda): the app bar
     * Lf.U_2 draws, whose slots that [defaults] marks keep the bar's own values.
     */
    fun titleBar(
        modifier: Modifier?, backgroundColor: Long, contentColor: Long, navigationIcon: Any?, title: String, actions: Any?,
        windowInsets: Any?, elevation: Float, p8: Long, composer: Composer, changed: Int, defaults: Int,
    ) = Lf.U_2.c(modifier, backgroundColor, contentColor, navigationIcon, title, actions, windowInsets, elevation, p8, composer, changed, defaults)
}
