// Stands in for R8's "md.b_2" (a merged click lambda): hands the clicked item on to the action it wraps.
package md

class b_2(@JvmField val action: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = action(item)
}
