package app.vtt

import kotlinx.serialization.Serializable

/**
 * The WebVTT "line" cue setting: a line number or percentage, or "auto".
 */
@Serializable
sealed class VttLine {
    @Serializable
    object Auto : VttLine()
}
