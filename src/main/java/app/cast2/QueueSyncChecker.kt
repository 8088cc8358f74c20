/*
 * Checks whether a cast media queue matches the local source list. It compares the item count
 * first, then compares each position's content id with the url of the source at the same index.
 * Queue items are read on the main dispatcher taken from the wrapper's scope provider, and use
 * closes the wrapper whatever the outcome.
 */
package app.cast2

import com.bitmovin.player.api.casting.RemoteControlConfig
import app.playback.MediaItem
import app.playback.PlayerSource
import app.buffer.ExecutorHolder
import kotlinx.coroutines.withContext

internal class QueueSyncChecker(
    private val sources: ArrayList<MediaItem>,
    private val remoteControlConfig: RemoteControlConfig,
    private val dependencyCreator: ExecutorHolder
) {
    public suspend fun isQueueInSync(queue: MediaQueueWrapper): Boolean {
        return queue.use {
            if (queue.queue.itemCount != sources.size) {
                return@use false
            }

            val castSourceItems = sources.map {
                // Every source is cast to PlayerSource, so any other MediaItem type throws
                // ClassCastException.
                val source = (it as PlayerSource).config
                CastSourceItem(source, remoteControlConfig)
            }

            // Every queue position has to hold the content of the source at the same index
            castSourceItems.indices.all { index ->
                val queueItem = withContext(queue.scopeProvider.dispatcherProvider.dispatchers.main) {
                    queue.queue.getItemAtIndex(index)
                }
                // A missing item or missing media counts as out of sync, and all stops at the
                // first false, so later positions are never fetched.
                val mediaItemAtIndex = queueItem?.media
                queueItem != null &&
                    mediaItemAtIndex != null &&
                    castSourceItems[index].sourceConfig.url == mediaItemAtIndex.contentId
            }
        }
    }
}
