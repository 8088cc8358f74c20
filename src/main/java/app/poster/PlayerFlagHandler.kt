/*
 * Writes a boolean into the pair's flag StateFlow when player events arrive, with mode choosing
 * the rule. Mode 0 sets it true for any event. Mode 1 reads the first entry of an AdBreakStarted.
 * Any other mode reads the ad of an AdStarted.
 */
package app.poster

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent.AdBreakStarted
import app.ads.model.LinearAd
import app.ui.ResolverPair
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.coroutines.flow.MutableStateFlow

class PlayerFlagHandler(
    private val pair: ResolverPair,
    private val mode: Int,
) : (Event) -> Any {

    override fun invoke(data: Event): Any {
        when (mode) {
            0 -> {
                (pair.flag as MutableStateFlow<Boolean>).value = true
                return Unit
            }

            1 -> {
                // data must be an AdBreakStarted here, and any other event type throws
                // ClassCastException.
                val started = data as AdBreakStarted
                // Null when the break, its list or the first entry is missing, which sets the flag
                // to false.
                val adContent = started.b?.c()?.firstOrNull()

                (pair.flag as MutableStateFlow<Boolean>).value =
                    (adContent is LinearAd) && (adContent.uiConfig?.a == true)
                return Unit
            }

            else -> {
                // The same rule as mode 1 is applied to a single ad. The flag is true only for a
                // LinearAd whose uiConfig exists and has a true.
                val event = data as PlayerEvent.AdStarted

                (pair.flag as MutableStateFlow<Boolean>).value = (event.i is LinearAd) &&
                ((event.i as LinearAd).uiConfig?.a == true)

                return Unit
            }
        }
    }
}
