package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Data model class that encapsulates episode details.
 */
@Parcelize
@Serializable
data class Episode(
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
    override val downloadProgress: Float = 0.0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0L,
    override val downloadPath: String = "",
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType = PremiumContentType.Free(),
    override val externalUrl: String? = null,
    override val isExternalSource: Boolean? = null,
    override val isFamilySafe: Boolean,
    override val requiredConsentCode: String? = null,
    override val externalId: String = "",
    override val reverseOrder: Boolean,
    override val liveStatus: LiveStatus = LiveStatus.NONE,
    override val containerId: String = "",
    /** MPEG stream details. */
    val mpegStreamDetails: StreamDetails? = null,
    /** ID of the containing show. */
    val showId: String = "",
    /** Title of the containing show. */
    var showTitle: String = "",
    /** Season number. */
    val seasonNumber: Int = 0,
    /** ID of the containing season. */
    val seasonId: String = "",
    /** Episode number. */
    val episodeNumber: Int = 0,
    /** Timestamp of the most recent playback activity. */
    val lastWatchedAt: Long = 0L,
) : MediaAsset(), JavaSerializable, Parcelable
