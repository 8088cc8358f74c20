package app1001.common.domain.model.download

/**
 * A downloaded movie or episode as the download list keeps it: enough to show it and play the
 * local file at downloadPath.
 */
open class DownloadItem(
    val id: String,
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val duration: Long = 0L,
    val isFamilySafe: Boolean = false,
    val requiredConsentCode: String? = null,
    val reverseOrder: Boolean = false,
    val downloadPath: String = "",
    val downloadBytes: Long = 0L,
)

class DownloadItemMovie(
    id: String,
    title: String = "",
    description: String = "",
    imageUrl: String = "",
    duration: Long = 0L,
    isFamilySafe: Boolean = false,
    requiredConsentCode: String? = null,
    reverseOrder: Boolean = false,
    downloadPath: String = "",
    downloadBytes: Long = 0L,
    val downloadState: DownloadState = DownloadState.Idle,
    val progress: Float = 0f,
) : DownloadItem(id, title, description, imageUrl, duration, isFamilySafe, requiredConsentCode, reverseOrder, downloadPath, downloadBytes)
