package app1001.common.domain.model.download

/** A downloaded episode: which show and season it belongs to, its state and its size on disk. */
data class DownloadItemEpisode(
    val id: String,
    val title: String,
    val showId: String,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val downloadState: DownloadState,
    val downloadBytes: Long,
)

/** A show as the downloads list groups it: its downloaded episodes and their total size. */
data class DownloadItemShow(
    val id: String,
    val title: String,
    val downloadedEpisodes: List<DownloadItemEpisode>,
) {
    val downloadBytes: Long get() = downloadedEpisodes.sumOf { it.downloadBytes }
}
