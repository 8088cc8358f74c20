package offlinecontent

import com.bitmovin.player.offline.OfflineContent

/** A stored download and the settings of the store its data is kept in. */
class OfflineContentInfo(
    val offlineContent: OfflineContent,
    val storageSettings: Any?,
)
