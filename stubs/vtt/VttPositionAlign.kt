// Stands in for the player SDK's WebVTT cue position alignment (com.bitmovin.player.media.subtitle.vtt.VttPositionAlign), under the name the app's code gives it.
package vtt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.media.subtitle.vtt.VttPositionAlign")
enum class VttPositionAlign {
    @SerialName("line-left") LineLeft,
    @SerialName("center") Center,
    @SerialName("line-right") LineRight,
    @SerialName("auto") Auto,
}
