package units

import app.ui.density.Sp
import app.ui.density.UnitType

/** Packs sizes with their unit. */
object Dimens {
    fun pack(value: Float, type: UnitType): Sp = Sp(value, type)
}
