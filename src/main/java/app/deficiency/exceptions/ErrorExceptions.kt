package app.deficiency.exceptions

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

/** A failure that the player reports as [errorEvent]. */
class PlayerErrorException(val errorEvent: PlayerEvent.Error) : Exception(errorEvent.message)

/** A failure of the source with [sourceId] that it reports as [errorEvent]. */
class SourceErrorException(val sourceId: String, val errorEvent: SourceEvent.Error) : Exception(errorEvent.message)
