/*
 * Lays out one asset grid per CMS container in a full-width column, and only when showContainers
 * is true. On screens wider than 904dp the column width is constrained through AdaptiveWidth. Each
 * grid gets only the container's Asset items and a card width chosen from the template's item
 * type.
 */
package ui.programdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import app.asset.card.CardSizes
import app.asset.grid.AssetGridSection.AssetGrid
import app.ui.adaptive.AdaptiveWidth

internal class ContainerList(
    private val showContainers: Boolean,
    private val containers: List<Container>,
    private val isTablet: Boolean,
    private val onAssetSelected: (Asset) -> Unit,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        // Wide screens get a constrained content width
        val modifier = Modifier.fillMaxWidth().then(
            if (LocalConfiguration.current.screenWidthDp > 904) {
                // The check is strict. At 1000dp the constrained modifier is chained after
                // fillMaxWidth, while at exactly 904dp the plain full width is kept.
                AdaptiveWidth.constrain(Modifier, AdaptiveWidth.maxWidth())
            } else {
                Modifier
            }
        )

        // When this is false the column is never composed, so no grids appear at all.
        if (showContainers) {
            Column(modifier = modifier) {
                containers.forEach { container ->
                    val padding = CardSizes.padding
                    // The item type comes from the container's template, so every card in one grid
                    // shares a single width.
                    val itemType = container.template.itemType
                    CardSizes.cardHeight(itemType)
                    val cardWidth = CardSizes.cardWidth(itemType)

                    // Items that are not Asset are dropped by filterIsInstance. The empty-content
                    // slot is given EmptyContent, which draws nothing. changedFlags is passed
                    // through unchanged.
                    AssetGrid(
                        isTablet,
                        container.items.filterIsInstance<Asset>(),
                        { EmptyContent.Content() },
                        3,
                        cardWidth,
                        onAssetSelected,
                        false,
                        changedFlags
                    )
                }
            }
        }
    }
}
