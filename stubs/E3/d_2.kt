// Stands in for an R8-merged comparator class under its R8 name: kind 6 orders Facebook instrument reports newest first.
package E3

class d_2(private val kind: Int) : Comparator<Na.d_2> {
    override fun compare(first: Na.d_2, second: Na.d_2): Int = second.timestamp.compareTo(first.timestamp)
}
