package app.cast2

import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the cast receiver's media queue for a session: it hears the queue's changes (registered
 * on the current session's media queue) and keeps the queue's items.
 */
class CastMediaQueueHandler(
    val castContext: CastContext,
    val scope: CoroutineScope,
) : MediaQueue.Callback() {
    var items: List<MediaQueueItem> = emptyList()
        private set

    fun updateItems(items: List<MediaQueueItem>) {
        this.items = items
    }
}
