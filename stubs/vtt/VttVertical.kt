// Stands in for the player SDK's WebVTT cue writing direction (com.bitmovin.player.media.subtitle.vtt.VttVertical), under the name the app's code gives it.
package vtt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.media.subtitle.vtt.VttVertical")
enum class VttVertical {
    @SerialName("") Horizontal,
    @SerialName("lr") Lr,
    @SerialName("rl") Rl,
}
