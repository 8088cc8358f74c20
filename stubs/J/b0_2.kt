// Stands in for R8's "J.b0_2" (foundation's LegacyTextFieldState, read for its focus and layout): b whether the field has focus, layoutResult its text's layout, d its edit processor, t its value-change callback, u its IME action callback, e its input session.
package J

abstract class b0_2 {
    abstract fun b(): Boolean

    /** The field's laid-out text, null before the first layout. */
    abstract val layoutResult: androidx.compose.ui.text.TextLayoutResult?

    /** processor */
    abstract val d: androidx.compose.ui.text.input.EditProcessor

    /** onValueChange */
    abstract val t: (androidx.compose.ui.text.input.TextFieldValue) -> Unit

    /** onImeActionPerformed */
    abstract val u: (androidx.compose.ui.text.input.ImeAction) -> Unit

    /** inputSession */
    abstract var e: androidx.compose.ui.text.input.TextInputSession?
}
