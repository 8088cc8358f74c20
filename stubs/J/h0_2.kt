// Stands in for R8's "J.h0_2" (a foundation text gesture holder): h is its drag observer, whose b takes a packed position.
package J

class h0_2(@JvmField val h: Observer) {
    /** Told each position of a drag. */
    fun interface Observer {
        fun b(position: Long)
    }
}
