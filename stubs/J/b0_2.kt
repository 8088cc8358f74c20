// Stands in for R8's "J.b0_2" (foundation's LegacyTextFieldState, read for its focus and layout): b whether the field has focus, layoutResult its text's layout.
package J

abstract class b0_2 {
    abstract fun b(): Boolean

    /** The field's laid-out text, null before the first layout. */
    abstract val layoutResult: androidx.compose.ui.text.TextLayoutResult?
}
