// Stands in for R8's "J.b0_2" (foundation's LegacyTextFieldState, read for its focus): b whether the field has focus.
package J

abstract class b0_2 {
    abstract fun b(): Boolean
}
