// Stands in for R8's "V0.z_2" (Compose ui-text TextFieldValue).
package V0

typealias z_2 = androidx.compose.ui.text.input.TextFieldValue

/** annotatedString */
val androidx.compose.ui.text.input.TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString

/** selection, packed (start in the high 32 bits, end in the low) */
val androidx.compose.ui.text.input.TextFieldValue.b: Long
    get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xFFFFFFFFL)

/**
 * The constructor as compiled code calls it with its default mask: bit 0 leaves the text empty,
 * bit 1 the selection at zero, bit 2 the composition unset (it is always unset here).
 */
fun z_2(text: String?, selection: Long, mask: Int): androidx.compose.ui.text.input.TextFieldValue =
    androidx.compose.ui.text.input.TextFieldValue(
        if (mask and 1 != 0) "" else text.orEmpty(),
        if (mask and 2 != 0) androidx.compose.ui.text.TextRange.Zero
        else androidx.compose.ui.text.TextRange((selection ushr 32).toInt(), selection.toInt()),
    )
