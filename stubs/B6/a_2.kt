// Stands in for R8's "B6.a_2" (a ktor HeadersBuilder): b0 appends all values of a name.
package B6

open class a_2 {
    val values = LinkedHashMap<String, MutableList<String>>()
    fun b0(name: String, values: List<String>) { this.values.getOrPut(name) { mutableListOf() }.addAll(values) }
}
