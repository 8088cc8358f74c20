package app.serializers

import com.bitmovin.player.api.advertising.AdItem
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The ad schedule of an AdvertisingConfig; each item is written through the serializers module.
 */
@Serializable
data class AdvertisingContentSurrogate(val schedule: List<@Contextual AdItem>)
