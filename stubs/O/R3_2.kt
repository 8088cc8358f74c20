// Stands in for R8's "O.R3_2" (androidx.compose.material TextKt): b is Text(String, ...) in its compiled form, a is ProvideTextStyle.
package O

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import lowered.Lowered
import lowered.Packed

object R3_2 {
    private const val OWNER = "androidx.compose.material.TextKt"

    /** Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style) */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        Lowered.call(OWNER, "Text--4IGK_g", text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
            changed1, defaults)
    }

    /** Text(...) called from composable code with the library's parameters; colours and sizes packed, overflow 1 Clip, 2 Ellipsis, 3 Visible. */
    @Composable
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle?
    ) {
        // A maxLines or minLines of zero or less becomes Int.MAX_VALUE or 1 in this stub, whereas
        // the library's Text rejects counts below one with an exception; any overflow code other
        // than 2 or 3 falls back to Clip.
        androidx.compose.material.Text(
            text, modifier ?: Modifier, if (color == 0L) androidx.compose.ui.graphics.Color.Unspecified else Packed.color(color),
            Packed.textUnit(fontSize), fontStyle, fontWeight, fontFamily, Packed.textUnit(letterSpacing), textDecoration, textAlign,
            Packed.textUnit(lineHeight), when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            softWrap, if (maxLines <= 0) Int.MAX_VALUE else maxLines, if (minLines <= 0) 1 else minLines, onTextLayout ?: {},
            style ?: androidx.compose.material.LocalTextStyle.current,
        )
    }

    /** ProvideTextStyle(value, content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(value: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        Lowered.call(OWNER, "ProvideTextStyle", value, content as Function2<Composer, Int, Unit>, composer, changed)
    }
}
