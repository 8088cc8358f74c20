package player.factories

import app.playback.ActiveSourceResolver
import app.store.PlaybackStore

/**
 * Finds, for the source with [sourceId], the source listed just before it in the player's
 * sources.
 */
class CurrentSourceLookup(
    val player: PlaybackStore,
    val sourceId: String,
    val sourceRegistry: ActiveSourceResolver,
)
