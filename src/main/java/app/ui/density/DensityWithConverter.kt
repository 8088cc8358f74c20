/*
 * Converts between floats, Sp and pixels for a density whose font scaling comes from a
 * FontScaleConverter.
 */
package app.ui.density

import fontscale.FontScaleConverter
import units.Dimens

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    // 4294967296L is the raw unit type of Sp
    override fun Float.toSp(): Sp = Dimens.pack(converter.toScaled(this), UnitType(4294967296L))

    override fun Sp.toPx(): Float {
        // Any unit but Sp throws IllegalStateException.
        check(type == UnitType(4294967296L)) { "Only Sp can convert to Px" }
        return converter.toUnscaled(value)
    }
}
