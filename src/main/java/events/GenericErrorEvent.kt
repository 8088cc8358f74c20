package events

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent

/** A report of the player with [message] only, no error code: a general warning. */
fun GenericErrorEvent(message: String) = PlayerEvent.Warning(PlayerWarningCode.General, message)
