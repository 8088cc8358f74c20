package app.ui.navigation

/** An item of the downloads list as its row reports a click: its id and how far its download is. */
data class CatalogItem(val id: String, val status: DownloadStatus)

/** How far an item's download is. */
enum class DownloadStatus { NOT_DOWNLOADED, DOWNLOADING, PAUSED, DOWNLOADED, FAILED }
