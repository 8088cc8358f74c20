// Stands in for R8's "f0.u_2" (runtime StateObjectImpl): i(mask) tells whether it was read in that way.
package f0

open class u_2(private val readMask: Int) {
    fun i(mask: Int): Boolean = readMask and mask != 0
}
