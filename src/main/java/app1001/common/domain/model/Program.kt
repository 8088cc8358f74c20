package app1001.common.domain.model

import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A programme of a live channel's guide: what airs from startTime to endTime (epoch
 * milliseconds) on the channel, played as the channel's stream (mediaId).
 */
@Parcelize
@Serializable
data class Program(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val country: String = "",
    override val producers: List<String> = emptyList(),
    override val provider: String = "",
    override val casts: List<String> = emptyList(),
    override val genres: List<Genre> = emptyList(),
    override val parentalRatings: List<ParentalRating> = emptyList(),
    override val publishDate: Long = 0L,
    override val publishDateRaw: String = "",
    override val media: String = "",
    override val duration: Long = 0L,
    override val watchedPosition: Long = 0L,
    override val isFavorite: Boolean = false,
    override val downloadProgress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0L,
    override val downloadPath: String = "",
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType = PremiumContentType.Free(),
    override val externalUrl: String? = null,
    override val isExternalSource: Boolean? = null,
    override val isFamilySafe: Boolean = false,
    override val requiredConsentCode: String? = null,
    override val externalId: String = "",
    override val reverseOrder: Boolean = false,
    override val liveStatus: LiveStatus = LiveStatus.LIVE_ACTIVE,
    override val containerId: String = "",
    val channelId: String = "",
    val mediaId: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val isAvailable: Boolean = true,
    val isEnabled: Boolean = true,
    val channelName: String = "",
) : MediaAsset() {
    /** How far the programme has aired now, from 0 to 1. */
    val liveProgress: Float
        get() = if (endTime <= startTime) 0f
            else ((System.currentTimeMillis() - startTime).toFloat() / (endTime - startTime)).coerceIn(0f, 1f)
}
