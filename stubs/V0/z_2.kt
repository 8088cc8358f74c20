// Stands in for R8's "V0.z_2" (Compose ui-text TextFieldValue).
package V0

typealias z_2 = androidx.compose.ui.text.input.TextFieldValue

/** annotatedString */
val androidx.compose.ui.text.input.TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString

/** selection, packed (start in the high 32 bits, end in the low) */
val androidx.compose.ui.text.input.TextFieldValue.b: Long
    get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xFFFFFFFFL)
