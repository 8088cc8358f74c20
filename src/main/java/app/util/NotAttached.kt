package app.util

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import subscription2.ErrorEmitter

/** Tells the player's listeners that [name] has no effect because no source is loaded. */
fun warnNotAttached(eventEmitter: ErrorEmitter, name: String) =
    eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage, "No source is loaded, therefore $name has no effect."))
