package warnings

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import subscription2.EventEmitter

/** Tells the player's listeners that [what] has no effect in the player's current situation. */
fun reportUnsupported(eventEmitter: EventEmitter, what: String) =
    eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported, what))
