package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation2.ContainerPalette
import lowered.composeIn

/** One icon of an icon list: its drawable and what it says to a screen reader. */
data class IconListModel(@DrawableRes val iconRes: Int, val description: String? = null)

/** A row of icons. */
object IconListKt {
    /** The [icons] (those that are IconListModel) side by side, in the current content colour. */
    @JvmName("IconListComposable")
    @Composable
    fun IconList(icons: List<*>) {
        val palette = ContainerPalette(Color.Transparent, LocalContentColor.current)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            icons.filterIsInstance<IconListModel>().forEachIndexed { index, icon -> IconListItem(icon, index, palette) }
        }
    }

    /** IconList as compiled code calls it: it redraws itself through IconListLambda. */
    @Suppress("UNCHECKED_CAST")
    fun IconList(icons: List<*>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1_284_610_377)
        composeIn(restart) { IconList(icons) }
        restart.endRestartGroup()?.updateScope(IconListLambda(icons, changed, 0) as (Composer, Int) -> Unit)
    }

    /** The [index]th icon, [host], tinted and backed by [palette]. */
    @JvmName("IconListItemComposable")
    @Composable
    fun IconListItem(host: IconListModel, index: Int, palette: ContainerPalette) {
        Box(Modifier.background(palette.container).padding(4.dp).testTag("icon_list_item_$index")) {
            Icon(painterResource(host.iconRes), host.description, tint = palette.content)
        }
    }

    /** IconListItem as compiled code calls it: it redraws itself through IconListSizedLambda. */
    @Suppress("UNCHECKED_CAST")
    fun IconListItem(host: IconListModel, index: Int, palette: ContainerPalette, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-903_514_266)
        composeIn(restart) { IconListItem(host, index, palette) }
        restart.endRestartGroup()?.updateScope(IconListSizedLambda(host, index, palette, changed, 0) as (Composer, Int) -> Unit)
    }
}
