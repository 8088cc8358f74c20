package fontscale

/** Converts a text size between its unscaled and its font-scaled value (non-linear at large scales). */
interface FontScaleConverter {
    fun toScaled(value: Float): Float
    fun toUnscaled(value: Float): Float
}
