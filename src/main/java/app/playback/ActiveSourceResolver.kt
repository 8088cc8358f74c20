/*
 * Looks up media items in the source registry by id, using the playback store's active source id
 * and ordered id list, and casts every item to PlayerSource to read its id.
 */
package app.playback

import app.store.PlaybackStore
import app.store.state

class ActiveSourceResolver(val store: PlaybackStore, val sourceRegistry: SourceRegistry) {
    fun getActiveSource(): MediaItem = getCurrentSource() ?: throw IllegalStateException("There is no active source")

    /**
     * Throws NoSuchElementException when no source has the id, unlike findSourceById, which
     * returns null.
     */
    fun getSourceById(id: String): MediaItem = sourceRegistry.sources.first { source -> (source as PlayerSource).id == id }

    fun getCurrentSource(): MediaItem? = findSourceById(store.playbackState.activeSourceId.state.value as String)

    fun findSourceById(id: String): MediaItem? = sourceRegistry.sources.firstOrNull { source -> (source as PlayerSource).id == id }

    fun getOrderedSources(): List<MediaItem> = (store.playbackState.sourceIds.state.value as Iterable<String>).map { getSourceById(it) }
}
