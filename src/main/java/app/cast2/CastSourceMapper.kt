/*
 * Maps each playlist source to an item id in the receiver's media queue, pairing them by position
 * whenever a MediaQueue callback fires. The mapping is emptied when the two counts differ. A
 * child-scope coroutine watches the store's sourceIds and calls mappingListener when every id
 * resolves to a mapped source; an empty id list also passes that check. findSourceByCastId looks
 * up a source from a cast id.
 */
package app.cast2

import app.cast.CastUtils
import app.scope.AppCoroutineScope
import app.scope.ext.childScope
import app.playback.ActiveSourceResolver
import app.playback.MediaItem
import app.store.PlayerStateStore
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlinx.coroutines.launch

class CastSourceMapper(
    val castContext: CastContext,
    private val sourceProvider: ActiveSourceResolver,
    private val store: PlayerStateStore,
    coroutineScope: AppCoroutineScope
) : MediaQueue.Callback(), CastSourcesMapper {

    var sourceCastIdMapping:
            Map<MediaItem, Int> by tracker(emptyMap())

    var mappingListener: (() -> Unit)? = null

    private val scope = coroutineScope.childScope(null)

    init {
        scope.launch {
            store.playbackState.sourceIds.collect { ids ->
                // the listener only hears of a mapping that covers every source
                if (ids.all { sourceProvider.findSourceById(it) in sourceCastIdMapping }) mappingListener?.invoke()
            }
        }
    }

    /**
     * Linear search over the entries; returns null when no source has that cast id, for example
     * after the count mismatch emptied the map.
     */
    fun findSourceByCastId(castId: Int) = sourceCastIdMapping.entries.find {
        it.value == castId
    }?.key


    /**
     * An empty mapping never counts as full, even when there are no sources.
     */
    fun isFullyMapped() =
        sourceCastIdMapping.isNotEmpty() && sourceCastIdMapping.size == sourceProvider.getOrderedSources().size

    override fun itemsInsertedInRange(startIndex: Int, count: Int) {
        rebuildMapping()
    }

    override fun itemsRemovedAtIndexes(indexes: IntArray) {
        rebuildMapping()
    }

    override fun itemsUpdatedAtIndexes(indexes: IntArray) {
        rebuildMapping()
    }

    override fun mediaQueueChanged() {
        rebuildMapping()
    }

    fun rebuildMapping() {
        val client = CastUtils.getRemoteMediaClient(castContext) ?: return
        val queue = client.mediaQueue ?: return
        val mapped = sourceProvider.getOrderedSources()
        val ids = queue.itemIds
        if (ids.size != mapped.size) {
            // failsafe
            sourceCastIdMapping = emptyMap()
            return
        }
        val zipped = mapped.zip(ids.toTypedArray()) { source, castId ->
            source to castId
        }
        sourceCastIdMapping = zipped.toMap()
    }

}
