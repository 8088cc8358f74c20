package app1001.common.domain.model.download

/** A downloaded episode: which show and season it belongs to, its state and its size on disk. */
data class DownloadItemEpisode(
    val episodeId: String,
    val episodeTitle: String,
    val showId: String,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val downloadState: DownloadState,
    val size: Long,
    val showTitle: String = "",
    val episodeDescription: String = "",
    val episodeImageUrl: String = "",
    val episodeDuration: Long = 0L,
    val familySafe: Boolean = false,
    val consentCode: String? = null,
    val reversed: Boolean = false,
    val localPath: String = "",
    val progress: Float = 0f,
) : DownloadItem(episodeId, episodeTitle, episodeDescription, episodeImageUrl, episodeDuration, familySafe, consentCode, reversed, localPath, size)

/** A show as the downloads list groups it: its downloaded episodes and their total size. */
data class DownloadItemShow(
    val id: String,
    val title: String,
    val downloadedEpisodes: List<DownloadItemEpisode>,
) {
    val downloadBytes: Long get() = downloadedEpisodes.sumOf { it.downloadBytes }
}
