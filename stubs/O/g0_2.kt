// Stands in for R8's "O.g0_2" (androidx.compose.material ContentAlphaKt): a is LocalContentAlpha; a(value) is its provides.
package O

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

object g0_2 {
    @JvmField val a: ProvidableCompositionLocal<Float> = LocalContentAlpha
}

/** provides(value) */
fun ProvidableCompositionLocal<Float>.a(value: Float): ProvidedValue<Float> = provides(value)
