// Stands in for R8's "J.n0_2" (foundation text selection drag observer): d takes a packed position.
package J

open class n0_2(private val onDrag: (Long) -> Unit) {
    fun d(position: Long) = onDrag(position)
}
