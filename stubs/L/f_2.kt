// Stands in for R8's "L.f_2" (a foundation text field's keyboard-request source): i the flow that asks for the keyboard, or null.
package L

abstract class f_2 {
    abstract fun i(): Any?
}
