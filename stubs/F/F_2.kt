// Stands in for R8's "F.F_2" (foundation lazy layout state): d maps an index, r receives it.
package F

open class F_2(@JvmField val r: Receiver) {
    open fun d(index: Int): Int = index

    class Receiver(private val onIndex: (Int) -> Unit) {
        fun l(index: Int) = onIndex(index)
    }
}
