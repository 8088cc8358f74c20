// Stands in for R8's "a1.g_2" (Compose ui-text LineHeightStyle): its constructor from an alignment and the trim's int value.
package a1

import androidx.compose.ui.text.style.LineHeightStyle

fun g_2(alignment: LineHeightStyle.Alignment, trim: Int): LineHeightStyle = LineHeightStyle(
    alignment,
    when (trim) {
        1 -> LineHeightStyle.Trim.FirstLineTop
        16 -> LineHeightStyle.Trim.LastLineBottom
        17 -> LineHeightStyle.Trim.Both
        else -> LineHeightStyle.Trim.None
    },
)
