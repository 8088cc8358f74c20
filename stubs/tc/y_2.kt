// Stands in for R8's "tc.y_2" (kotlin.collections EmptyList): a is the empty list.
package tc

object y_2 {
    @JvmField val a: List<Nothing> = emptyList()
}
