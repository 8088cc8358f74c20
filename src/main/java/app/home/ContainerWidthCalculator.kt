/*
 * Picks a tile aspect ratio from a container template: Carousel and Grid defer to their item type,
 * while Hero uses screen width alone. Both functions read LocalConfiguration, so they must run in
 * composition, and their results recompute when the screen width changes.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app1001.common.domain.model.cms.Container

/**
 * Tile aspect ratios for a container, chosen by its template, its item type and the current
 * screen width.
 */
internal class ContainerWidthCalculator(
    val containerType: Container.Template,
) {
    /**
     * Hero example: 1000 dp falls in 905 until 1240 and yields 4.096, while 600 dp and 1500 dp
     * both yield 1.4648438.
     */
    @Composable
    fun templateAspectRatio(): Float = when (val template = containerType) {
        is Container.Template.Carousel -> itemAspectRatio(template.itemType)
        is Container.Template.Grid -> itemAspectRatio(template.itemType)
        is Container.Template.Hero -> when (LocalConfiguration.current.screenWidthDp) {
            in 0 until 600, in 600 until 905 -> 1.4648438f
            in 905 until 1240, in 1240 until 1440 -> 4.096f
            else -> 1.4648438f
        }
    }

    /**
     * The when has no else branch, so every ItemType must be matched here; most types switch ratio
     * only in the 1240 until 1440 band.
     */
    @Composable
    fun itemAspectRatio(itemType: Container.ItemType): Float = when (itemType) {
        Container.ItemType.Category -> when (LocalConfiguration.current.screenWidthDp) {
            in 1240 until 1440 -> 1.4509804f
            else -> 1.7843137f
        }
        // Continue Watching is the only type with three bands: 1300 dp gives 1.4509804, and 1500
        // dp falls through to 0.6666667.
        Container.ItemType.ContinueWatching -> when (LocalConfiguration.current.screenWidthDp) {
            in 0 until 1240 -> 1.7886178f
            in 1240 until 1440 -> 1.4509804f
            else -> 0.6666667f
        }
        Container.ItemType.Portrait -> when (LocalConfiguration.current.screenWidthDp) {
            in 1240 until 1440 -> 0.5489865f
            else -> 0.6666667f
        }
        Container.ItemType.Wide -> when (LocalConfiguration.current.screenWidthDp) {
            in 1240 until 1440 -> 1.4509804f
            else -> 1.7843137f
        }
        Container.ItemType.MovieRecommendations -> when (LocalConfiguration.current.screenWidthDp) {
            in 1240 until 1440 -> 0.5489865f
            else -> 0.6666667f
        }
        Container.ItemType.ShowRecommendations -> when (LocalConfiguration.current.screenWidthDp) {
            in 1240 until 1440 -> 1.4509804f
            else -> 1.7843137f
        }
    }
}
