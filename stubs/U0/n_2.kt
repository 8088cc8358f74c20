// Stands in for R8's "U0.n_2" (Compose ui-text FontFamily.Resolver, as LocalFontFamilyResolver gives it): b resolves a typeface by family, weight, style and synthesis values; FontStyle.a and FontSynthesis.a are their int values.
package U0

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

typealias n_2 = FontFamily.Resolver

fun FontFamily.Resolver.b(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
    resolve(fontFamily, fontWeight, FontStyle(fontStyle), synthesisOf(fontSynthesis))

private fun synthesisOf(value: Int): FontSynthesis = when (value) {
    0 -> FontSynthesis.None
    2 -> FontSynthesis.Weight
    3 -> FontSynthesis.Style
    else -> FontSynthesis.All
}

val FontStyle.a: Int get() = value

val FontSynthesis.a: Int get() = when (this) {
    FontSynthesis.None -> 0
    FontSynthesis.Weight -> 2
    FontSynthesis.Style -> 3
    else -> 1
}
