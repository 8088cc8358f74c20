/*
 * Shows a category's content as a composable that takes PaddingValues. When state holds no items
 * and is not loading, it shows a no-videos message; otherwise it feeds the items, the grid
 * template and the callbacks to AssetGridSection.ContainerGrid. Padding changes set the dirty
 * flags, which decide skipping and are passed on to the grid.
 */
package app.ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import app.asset.grid.AssetGridSection
import app.category.CategoryDataState
import app1001.common.domain.model.cms.Container
import callback.Callback2
import callback.ValueCallback2
import kotlin.jvm.internal.Lambda
import lambdas.IndexedLambda
import app.ui.callback.DropdownItemText
import material.TypeScaleLocals
import material.*
import resources.ResStrings
import runtime.*
import theme.AppColors
import theme.LocalAppColors
import theme.local
import ui.BaseModifier
import units.TextUnits

class GridContentLambda(
    @JvmField val state: CategoryDataState,
    @JvmField val onItemClick: Callback2,
    @JvmField val compact: Boolean,
    @JvmField val spacing: Int,
    @JvmField val onLoadMore: ValueCallback2
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            // Only when the caller left the padding bits unset does the code check paddingValues
            // itself, adding 4 if it changed and 2 if not.
            dirty = dirty or if ((composer as Composer).hasChanged(paddingValues)) 4 else 2
        }
        // For example, changed = 16 with unchanged padding gives dirty = 18, and 18 and 0x5b is
        // 18, so the group is skipped if the composer is skipping.
        if ((dirty and 0x5b) == 18 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipGroup()
        } else {
            // An empty list while loading still takes the grid branch, so the message appears only
            // after loading ends with no items.
            if (state.items.isEmpty() && !state.isLoading) {
                // Nothing loaded and nothing loading: show the empty message
                val slotComposer = composer as Composer
                slotComposer.startGroup(888631903)
                val modifier = androidx.compose.foundation.layout.c_2.c(BaseModifier.INSTANCE, 1.0f)
                val paddingLarge = 32f
                val paddingSmall = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, paddingLarge, paddingSmall, paddingSmall, paddingLarge)
                val message = ResStrings.stringResource2(app.R.string.no_videos_available, slotComposer, 0)
                val textStyle = (slotComposer.readLocal(TypeScaleLocals.typeScale) as Typography).bodyStyle
                val fontSize = TextUnits.sp(24)
                slotComposer.startGroup(-1647318738)
                val colors = slotComposer.readLocal(LocalAppColors.local) as AppColors
                slotComposer.endGroup(false)
                DropdownItemText.Body5Text(message, paddedModifier, colors.textColor(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, slotComposer,
                        3120, 0, 65520)
                slotComposer.endGroup(false)
            } else {
                val slotComposer = composer as Composer
                slotComposer.startGroup(889052201)
                val grid = Container.Template.Grid(state.template.itemType)
                val loadMore = IndexedLambda(2, state, onLoadMore)
                // Moves dirty's padding bits up into bits 13 to 15 and adds 0x200: dirty = 4 gives
                // 0x4000 or 0x200 = 0x4200, while dirty = 18 keeps only 0x2000 and gives 0x2200.
                val flags = (0 shl 9) or 0x200 or ((dirty shl 12) and 0xe000)
                AssetGridSection.ContainerGrid(null, false, state.items, grid, paddingValues, loadMore, 0, onItemClick, compact, spacing, slotComposer, flags, 6, 67)
                slotComposer.endGroup(false)
            }
        }
    }
}
