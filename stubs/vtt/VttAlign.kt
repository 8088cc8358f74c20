// Stands in for the player SDK's WebVTT cue text alignment (com.bitmovin.player.media.subtitle.vtt.VttAlign), under the name the app's code gives it.
package vtt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.media.subtitle.vtt.VttAlign")
enum class VttAlign {
    @SerialName("start") Start,
    @SerialName("center") Center,
    @SerialName("end") End,
    @SerialName("left") Left,
    @SerialName("right") Right,
}
