/*
 * Lays out everything inside the content lambda right-to-left or left-to-right by overriding the
 * layout-direction composition local for that subtree.
 */
package localized

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app1001.common.domain.model.Directionality
import app1001.common.domain.model.Localization

/** Lays out content in the direction of a localization. */
object LocaleWrapper {
    @Composable
    fun Provide(localization: Localization, content: @Composable () -> Unit) {
        // Only RTL gives Rtl; every other Directionality value falls back to Ltr.
        val direction = if (localization.layoutDirection == Directionality.RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
        CompositionLocalProvider(LocalLayoutDirection provides direction, content = content)
    }
}
