// Stands in for an R8-renamed androidx.core.view listener interface: a and onAnimationCancel, both without arguments.
package androidx.core.view

interface n0_2 {
    fun a()

    fun onAnimationCancel()
}
