package app.ads.util

import app.ads.model.BitmovinAd
import app.ads.model.ImaAd
import app.ads.model.InternalAdSource
import app.ads.model.ProgressiveAd
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import subscription2.EventEmitter

/**
 * Tells the player's listeners of a misuse that the ad module ignored.
 */
object CastStateReducer {
    fun logWarning(eventEmitter: EventEmitter, message: String) {
        eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.General, message))
    }

    /** The client type of a scheduled ad source, as the schedule's sources were mapped from it. */
    fun toAdSourceType(adSource: InternalAdSource): AdSourceType = when (adSource) {
        is ImaAd -> AdSourceType.Ima
        is BitmovinAd -> AdSourceType.Bitmovin
        is ProgressiveAd -> AdSourceType.Progressive
        else -> AdSourceType.Unknown
    }
}
