// Stands in for R8's "S.s_2" (material3 Checkbox.kt's file constants): c its StrokeWidth, d its RadiusSize, read from CheckboxKt.
package S

import androidx.compose.ui.unit.Dp

object s_2 {
    private fun constant(getter: String): Dp =
        Dp(Class.forName("androidx.compose.material3.CheckboxKt").getMethod(getter).invoke(null) as Float)

    val c: Dp get() = constant("access\$getStrokeWidth\$p")
    val d: Dp get() = constant("access\$getRadiusSize\$p")
}
