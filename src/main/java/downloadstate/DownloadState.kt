package downloadstate

import app1001.common.domain.model.download.DownloadItemShow

/** The downloads screen: the downloaded shows, the show opened ([query] holds its id; empty: the list), and whether loading them failed. */
data class DownloadState(
    val items: List<DownloadItemShow> = emptyList(),
    val query: String = "",
    val isError: Boolean = false,
)
