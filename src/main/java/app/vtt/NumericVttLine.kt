package app.vtt

import kotlinx.serialization.Serializable

/**
 * A WebVTT line setting given as a number.
 */
@Serializable
data class NumericVttLine(val value: Float) : VttLine()
