package app.warnings

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import subscription2.ErrorEmitter

/** Tells the player's listeners that a call was wrong where it was made. */
fun reportError(eventEmitter: ErrorEmitter, message: String) =
    eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage, message))

/** Tells the player's listeners that a call can't be served as things are. */
fun reportUnsupported(eventEmitter: ErrorEmitter, message: String) =
    eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported, message))
