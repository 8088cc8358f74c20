package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** How an input field shows its text: as typed, or as bullets when [masked]; [kind] 0 is a code field. */
class InputVisualTransformation(private val kind: Int, private val masked: Boolean) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText =
        if (masked) TransformedText(AnnotatedString("\u2022".repeat(text.length)), OffsetMapping.Identity)
        else TransformedText(text, OffsetMapping.Identity)
}
