/*
 * Draws the ad counter over the player. The composable overload decides whether anything shows and
 * lays out the label, and the overload taking a composer and changed flags only runs that
 * composable through composeIn.
 */
package app.player.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ads.AdState
import app.player3.PlayerViewState
import lowered.composeIn

/** The player's ad overlay. */
object AdOverlayKt {
    /** While an ad plays and the ad controls show: which ad of the break it is, in a corner. */
    @JvmName("AdOverlayComposable")
    @Composable
    fun AdOverlay(adState: AdState, viewState: PlayerViewState, modifier: Modifier) {
        // Nothing composes unless an ad is playing and the ad controls are visible, so any other
        // AdState, or adVisible false, leaves the overlay empty.
        if (adState != AdState.PLAYING || !viewState.adVisible) return
        Box(modifier) {
            // Shows the ad's place in its break: adIndex 2 and adCount 3 give "2/3".
            Text(
                "${viewState.adIndex}/${viewState.adCount}",
                Modifier.align(Alignment.TopStart).background(Color.Black.copy(alpha = 0.6f)).padding(8.dp),
                color = Color.White,
            )
        }
    }

    fun AdOverlay(adState: AdState, viewState: PlayerViewState, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer, changed) { AdOverlay(adState, viewState, modifier) }
}
