// Stands in for Compose ui-text's TextStyle constructor (with its default mask) under the name "text.TextStyle".
package text

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight

/** TextStyle(color, fontSize, fontWeight, ...) with the library's default mask, as P0.I_2 builds it. */
fun TextStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, fontStyle: Any?, p5: Int, p6: Int, lineHeight: Long,
    platformStyle: PlatformTextStyle?, mask: Int,
): androidx.compose.ui.text.TextStyle = P0.I_2(color, fontSize, fontWeight, letterSpacing, fontStyle, p5, p6, lineHeight, platformStyle, mask)
