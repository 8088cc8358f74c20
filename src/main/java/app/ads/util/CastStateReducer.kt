package app.ads.util

import com.bitmovin.player.api.advertising.AdSource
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

    /** The client type of the ad [adSource] names. */
    fun toAdSourceType(adSource: AdSource): AdSourceType = adSource.type
}
