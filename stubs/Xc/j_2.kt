// Stands in for R8's "Xc.j_2" (a merged lambda): drains the changes of an observer.
package Xc

class j_2(val observer: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {}
}
