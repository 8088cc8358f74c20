// Stands in for the player SDK's WebVTT cue line alignment (com.bitmovin.player.media.subtitle.vtt.VttLineAlign), under the name the app's code gives it.
package vtt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.media.subtitle.vtt.VttLineAlign")
enum class VttLineAlign {
    @SerialName("start") Start,
    @SerialName("center") Center,
    @SerialName("end") End,
}
