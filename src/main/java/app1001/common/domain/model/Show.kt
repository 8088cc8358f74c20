/*
 * Describes a show as a MediaAsset: it has the shared asset fields plus its kind, a coming-soon
 * flag, a trailer string and its seasons. Parcelize builds its parcel code and kotlinx
 * serialization builds its serializer from the constructor properties, so every property must
 * remain parcelable and serializable. Defaults let a show be built from its id alone, with subtype
 * set to SERIES and liveStatus set to NONE.
 */
package app1001.common.domain.model

import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A series or TV show: its seasons and episodes are assets of their own.
 */
@Parcelize
@Serializable
data class Show(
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
    override val liveStatus: LiveStatus = LiveStatus.NONE,
    override val containerId: String = "",
    val subtype: ShowSubType = ShowSubType.SERIES,
    val isComingSoonContent: Boolean = false,
    val trailer: String = "",
    val seasons: List<Season> = emptyList(),
) : MediaAsset() {
    // Counts the entries held in seasons, so an empty list gives 0; as a getter with no backing
    // field it is neither serialized nor parcelled.
    val seasonCount: Int get() = seasons.size
}
