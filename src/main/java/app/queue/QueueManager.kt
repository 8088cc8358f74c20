package app.queue

import app.cast2.CastStateCallbacks
import app.playback.AdEventRelay
import app.playback.PlayerFacade

/** The session's play queue: the local player's, or the cast receiver's while a cast session is ready. */
class QueueManager(
    val localPlayer: PlayerFacade,
    val castPlayer: AdEventRelay?,
    val castState: CastStateCallbacks?,
)
