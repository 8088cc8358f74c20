// Stands in for R8's "U0.L_2" (Compose ui-text TypefaceResult.Immutable, internal to the library): a its typeface.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package U0

internal typealias L_2 = androidx.compose.ui.text.font.TypefaceResult.Immutable

internal val androidx.compose.ui.text.font.TypefaceResult.Immutable.a: Any get() = value
