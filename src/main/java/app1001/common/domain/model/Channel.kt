package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A live TV channel.
 */
@Parcelize
@Serializable
data class Channel(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    override val isFavorite: Boolean = false,
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType = PremiumContentType.Free(),
    override val externalUrl: String? = null,
    override val isExternalSource: Boolean? = null,
    override val isFamilySafe: Boolean = false,
    override val requiredConsentCode: String? = null,
    override val reverseOrder: Boolean = false,
    override val liveStatus: LiveStatus = LiveStatus.NONE,
    override val containerId: String = "",
    val isAvailable: Boolean = true,
    val isEnabled: Boolean = true,
    /** Whether this channel is the one a channel/programme pair was made active for. */
    val active: Boolean = false,
) : Asset, Parcelable, java.io.Serializable
