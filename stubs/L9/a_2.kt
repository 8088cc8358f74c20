// Stands in for R8's "L9.a_2" (the Bitmovin player SDK's stored download): its offline content, id, state, progress and downloaded bytes.
package L9

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.offline.OfflineContent

data class a_2(
    val offlineContent: OfflineContent,
    val id: String,
    val state: OfflineOptionEntryState,
    val progress: Float,
    val downloadedBytes: Long,
)
