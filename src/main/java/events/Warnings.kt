package events

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import subscription2.EventEmitter

/**
 * Emits a general player warning with [message].
 */
fun EventEmitter.emitWarning(message: String) = emit(PlayerEvent.Warning(PlayerWarningCode.General, message))
