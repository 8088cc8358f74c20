// Stands in for R8's "v5.e_2" (a merged Runnable): kind 15 removes the item at index from items.
package v5

class e_2(val kind: Int, val index: Int?, val items: List<*>) : Runnable {
    override fun run() {
        if (kind == 15 && index != null && items is MutableList<*> && index in items.indices) items.removeAt(index)
    }
}
