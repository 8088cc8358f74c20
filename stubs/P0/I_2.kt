// Stands in for R8's "P0.I_2" (Compose ui-text TextStyle): the type, its R8-shortened constructor, and copy (a); the mask bits are those of the library's 24 parameters.
package P0

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import lowered.Packed

typealias I_2 = TextStyle

/** TextStyle(color, fontSize, fontWeight, ..., textAlign (p5), ..., lineHeight, ..., platformStyle): bits 0, 1, 2, 15, 17 and 19 of mask mark a default. */
fun I_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, fontStyle: Any?, p5: Int, p6: Int, lineHeight: Long,
    platformStyle: PlatformTextStyle?, mask: Int
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) androidx.compose.ui.graphics.Color.Unspecified else Packed.color(color),
    fontSize = if (mask and 2 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else Packed.textUnit(fontSize),
    fontWeight = if (mask and 4 != 0) null else fontWeight,
    textAlign = if (mask and (1 shl 15) != 0) androidx.compose.ui.text.style.TextAlign.Unspecified
        else androidx.compose.ui.text.style.TextAlign.values().firstOrNull { it.hashCode() == p5 } ?: androidx.compose.ui.text.style.TextAlign.Unspecified,
    lineHeight = if (mask and (1 shl 17) != 0) androidx.compose.ui.unit.TextUnit.Unspecified else Packed.textUnit(lineHeight),
    platformStyle = if (mask and (1 shl 19) != 0) null else platformStyle
)

/** style.copy(color, fontSize, fontWeight, ..., lineHeightStyle): bits 0, 1, 2 and 20 of mask keep the style's own value. */
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long, p6: Int,
    lineHeight: Long, p8: Any?, lineHeightStyle: LineHeightStyle?, mask: Int
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else Packed.color(color),
    fontSize = if (mask and 2 != 0) style.fontSize else Packed.textUnit(fontSize),
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    lineHeightStyle = if (mask and (1 shl 20) != 0) style.lineHeightStyle else lineHeightStyle
)

/** The style's span style (spanStyle). */
val TextStyle.a: androidx.compose.ui.text.SpanStyle get() = toSpanStyle()

/** SpanStyle's fontWeight (c), fontStyle (d), fontSynthesis (e) and fontFamily (f). */
val androidx.compose.ui.text.SpanStyle.c: FontWeight? get() = fontWeight
val androidx.compose.ui.text.SpanStyle.d: androidx.compose.ui.text.font.FontStyle? get() = fontStyle
val androidx.compose.ui.text.SpanStyle.e: androidx.compose.ui.text.font.FontSynthesis? get() = fontSynthesis
val androidx.compose.ui.text.SpanStyle.f: androidx.compose.ui.text.font.FontFamily? get() = fontFamily
