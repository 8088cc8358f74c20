package app.ui.density

/** Screen density and font scale, and the conversion of sp values to pixels and back. */
interface Density {
    val density: Float
    val fontScale: Float

    /** This many dp-independent units as an sp value. */
    fun Float.toSp(): Sp

    /** This sp value in pixels. */
    fun Sp.toPx(): Float
}

/** A raw unit type: 0x1_0000_0000 is sp, 0x2_0000_0000 em. */
@JvmInline
value class UnitType(val raw: Long)

/** A text size: its value and its unit type. */
data class Sp(val value: Float, val type: UnitType)
