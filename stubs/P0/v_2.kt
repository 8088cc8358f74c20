// Stands in for R8's "P0.v_2" (Compose ui-text PlatformTextStyle): the platform style without the font's extra padding.
package P0

import androidx.compose.ui.text.PlatformTextStyle

fun v_2(): PlatformTextStyle = PlatformTextStyle(includeFontPadding = false)
