/*
 * Lays out asset cards in two ways. AssetGrid composes every cell at once in a Column of weighted
 * Rows. ContainerGrid picks the column count and aspect ratio from screen width and item type,
 * fills a LazyVerticalGrid through ContainerGridItems, and passes its grid state to
 * Analytics.loadNextPageEffect so more pages can be requested. Both take their spacing from
 * GridDimens, and both show Backdrop images when the ratio exceeds 1.
 */
package app.asset.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.LayoutDirection
import app.ui.dimens.GridDimens
import app.ui.paging.Analytics
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.cms.Container

/**
 * Asset grid sections: a non-lazy grid built from rows, and a lazy grid that loads further pages.
 */
object AssetGridSection {
    @Composable
    fun AssetGrid(
        withPlaceholder: Boolean,
        items: List<Asset>,
        onBack: @Composable () -> Unit,
        columns: Int,
        aspectRatio: Float,
        onClick: (Asset) -> Unit,
        showRank: Boolean,
        playStart: Int
    ) {
        val horizontalPadding = GridDimens.horizontalPadding()
        val rowSpacing = GridDimens.rowSpacing
        val rowSpacingLarge = GridDimens.rowSpacingLarge()
        val columnSpacing = GridDimens.columnSpacing()
        // columns must be above zero, or this division throws. Placeholder mode truncates, so 40/3
        // gives 13 rows. Otherwise this is ceiling division: 7 items in 3 columns give (7+2)/3 = 3
        // rows.
        val rows = if (withPlaceholder && items.isEmpty()) {
            // Placeholder grid reserves rows for up to 40 skeleton cards.
            40 / columns
        } else {
            (items.size + columns - 1) / columns
        }

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The caller's onBack content sits above the first row, inside the same full-width
            // column.
            onBack()

            for (row in 0 until rows) {
                // The top gap uses rowSpacing and is added only once, before row 0.
                if (row == 0) {
                    Spacer(modifier = Modifier
                        .height(rowSpacing)
                        .fillMaxWidth())
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalPadding)
                ) {
                    for (col in 0 until columns) {
                        val index = row * columns + col
                        // Each cell gets an equal share of the width left after the spacers. Empty
                        // cells in a short last row still take their slot: with 7 items in 3
                        // columns, the third row holds one card and two blank boxes, which keeps
                        // the columns aligned.
                        Box(
                            modifier = Modifier.weight(1f, fill = true)
                        ) {
                            // The placeholder case is checked first, so an empty list never
                            // reaches items[index]. In the other case, cells at or beyond
                            // items.size stay empty.
                            when {
                                withPlaceholder && items.isEmpty() -> {
                                    if (index < 40) {
                                        EmptyAssetCard(
                                            modifier = Modifier
                                                .aspectRatio(aspectRatio)
                                                .fillMaxWidth()
                                                .clip(RoundedCornerShape(8))
                                        )
                                    }
                                }

                                index < items.size -> {
                                    val asset = items[index]
                                    AssetCard(
                                        modifier = Modifier
                                            .aspectRatio(aspectRatio)
                                            .fillMaxWidth()
                                            .clip(RoundedCornerShape(8)),
                                        asset = asset,
                                        imageType = if (aspectRatio > 1f) Image.Type.Backdrop else Image.Type.Poster,
                                        onClick = onClick,
                                        showRank = showRank,
                                        playStart = playStart,
                                        testTag = "asset_card_${asset.containerId}_$index"
                                    )
                                }
                            }
                        }

                        // Gaps go only between columns, so a row has columns - 1 spacers.
                        if (col < columns - 1) {
                            Spacer(modifier = Modifier.width(columnSpacing))
                        }
                    }
                }

                // Rows are separated by rowSpacingLarge. The last row ends with rowSpacing
                // instead, matching the gap above row 0.
                if (row < rows - 1) {
                    Spacer(modifier = Modifier
                        .height(rowSpacingLarge)
                        .fillMaxWidth())
                } else {
                    Spacer(modifier = Modifier
                        .height(rowSpacing)
                        .fillMaxWidth())
                }
            }
        }
    }

    /** [ContainerGrid] in compiled form (a null title is the default); the default mask is not read: every argument is passed. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmName("ContainerGridCompiled")
    fun ContainerGrid(
        title: String?, withPlaceholder: Boolean, items: List<*>, template: Container.Template.Grid, padding: PaddingValues,
        onClick: (Asset) -> Unit, playStart: Int, loadNextPage: () -> Any?, showRank: Boolean, playNext: Int,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = lowered.composeIn(composer, changed) {
        // The untyped list is cast to List<Asset> without a check. loadNextPage is wrapped so that
        // its return value is dropped.
        ContainerGrid(title.orEmpty(), withPlaceholder, items as List<Asset>, template, padding, onClick, playStart, { loadNextPage() }, showRank, playNext)
    }

    @Composable
    fun ContainerGrid(
        title: String = "",
        withPlaceholder: Boolean = false,
        items: List<Asset>,
        template: Container.Template.Grid,
        padding: PaddingValues = PaddingValues(),
        onClick: (Asset) -> Unit,
        playStart: Int,
        loadNextPage: () -> Unit,
        showRank: Boolean = true,
        playNext: Int
    ) {
        val config = LocalConfiguration.current
        val width = config.screenWidthDp
        // Wide items take their count from width bands. For example, 700dp gives 3 columns. Widths
        // of 1440dp and above fall to else and give 2. All other item types use
        // GridDimens.columnCount().
        val columns = if (template.itemType is Container.ItemType.Wide)
            when (width) {
                in 0 until 600 -> 2
                in 600 until 905 -> 3
                in 905 until 1240 -> 4
                in 1240 until 1440 -> 5
                else -> 2
            }
        else
            GridDimens.columnCount()
        val horizontalPadding = GridDimens.horizontalPadding()
        val rowSpacing = GridDimens.rowSpacing
        val rowSpacingLarge = GridDimens.rowSpacingLarge()
        val columnSpacing = GridDimens.columnSpacing()

        // Only the 1240 to 1439dp band gets its own ratio. Wide ratios are above 1, and all others
        // are below 1.
        val aspectRatio = if (template.itemType is Container.ItemType.Wide)
            if (width in 1240 until 1440) 1.4509804f else 1.7843137f
        else
            if (width in 1240 until 1440) 0.5489865f else 0.6666667f

        val gridState = rememberLazyGridState()
        // The caller's padding is added to the grid's own spacing. Start and end are resolved as
        // left-to-right whatever the current layout direction is.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            contentPadding = androidx.compose.foundation.layout.PaddingValues(
                start = padding.calculateStartPadding(LayoutDirection.Ltr) + horizontalPadding,
                top = padding.calculateTopPadding() + rowSpacing,
                end = padding.calculateEndPadding(LayoutDirection.Ltr) + horizontalPadding,
                bottom = padding.calculateBottomPadding() + rowSpacing
            ),
            verticalArrangement = Arrangement.spacedBy(rowSpacingLarge),
            horizontalArrangement = Arrangement.spacedBy(columnSpacing)
        ) {
            // The lazy content receives playNext, while playStart goes only to the load-more
            // effect below.
            ContainerGridItems(title, withPlaceholder, items, aspectRatio, onClick, showRank, playNext)
        }

        // Keyed on loadNextPage, this keeps the same lambda instance across recompositions until a
        // different loadNextPage arrives.
        val onLoadMore = remember(loadNextPage) { { loadNextPage() } }
        Analytics.loadNextPageEffect(gridState, playStart, onLoadMore)
    }
}
