// Stands in for R8's "H0.s0_2" (Compose ui CompositionLocalsKt): its locals under their R8 field names (f density, i font family resolver, l layout direction, r window info).
package H0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.LayoutDirection

object s0_2 {
    @JvmField val f: ProvidableCompositionLocal<Density> = LocalDensity
    @JvmField val i: ProvidableCompositionLocal<FontFamily.Resolver> = LocalFontFamilyResolver
    @JvmField val l: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    @JvmField val r: ProvidableCompositionLocal<WindowInfo> = LocalWindowInfo
}

/** provides(value) */
fun <T> ProvidableCompositionLocal<T>.a(value: T): androidx.compose.runtime.ProvidedValue<T> = provides(value)
