/*
 * Arranges ten composable slots in a full-screen column whose two children each take weight 0.5,
 * so they split the height equally whatever their content. The upper child is a LazyColumn whose
 * content is a RecomposerFrameAction in case 0, which turns slots one to nine into list items. The
 * lower child is a Box around the tenth slot. Both children keep clear of the bottom system-bar
 * inset.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

@Composable
fun BannerLayout(
    slot1: @Composable () -> Unit,
    slot2: @Composable () -> Unit,
    slot3: @Composable () -> Unit,
    slot4: @Composable () -> Unit,
    slot5: @Composable () -> Unit,
    slot6: @Composable () -> Unit,
    slot7: @Composable () -> Unit,
    slot8: @Composable () -> Unit,
    slot9: @Composable () -> Unit,
    slot10: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            val insets = WindowInsets.systemBars
            val density = LocalDensity.current
            // getBottom yields pixels and toDp divides by the density, so a 96 px inset at density
            // 2.0 gives 48 dp.
            val bottomPadding = with(density) { insets.getBottom(density).toDp() }
            // The first nine slots scroll in the upper half, the last one fills the lower half.
            LazyColumn(
                modifier = Modifier.fillMaxSize().weight(0.5f),
                contentPadding = PaddingValues(bottom = bottomPadding),
                content = remember(slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9) {
                    RecomposerFrameAction(slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, 0)
                },
            )
            Box(modifier = Modifier.weight(0.5f).padding(bottom = bottomPadding)) { slot10() }
        }
    }
}
