// Stands in for R8's "xa.g_2" (Compose ui-text TextOverflow statics): x whether two overflow values are equal.
package xa

object g_2 {
    @JvmStatic
    fun x(overflow: Int, other: Int): Boolean = overflow == other
}
