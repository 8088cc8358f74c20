// Stands in for Compose ui-text's AnnotatedString constructor (with its default mask) under the name "text.StyledString".
package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** AnnotatedString(text, spanStyles): bit 1 of [mask] leaves the span styles empty (bit 2, the paragraph styles, always is). */
fun StyledString(mask: Int, text: String, spanStyles: List<AnnotatedString.Range<SpanStyle>>?): AnnotatedString =
    AnnotatedString(text, if (mask and 2 != 0 || spanStyles == null) emptyList() else spanStyles)
