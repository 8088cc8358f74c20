package app.serializers

import com.bitmovin.player.api.advertising.ima.ImaUiElement
import kotlinx.serialization.Serializable

/**
 * What the web UI gets of an AdvertisingConfig: its schedule and the IMA UI elements to show.
 */
@Serializable
data class AdvertisingConfigSurrogate(
    val content: AdvertisingContentSurrogate,
    val imaUiElements: List<ImaUiElement>?,
)
