// Stands in for R8's "vb.k_2" (a ktor header appender): called with a name and a value.
package vb

open class k_2(private val append: (String, String) -> Unit) : (String, String) -> Unit {
    override fun invoke(name: String, value: String) = append(name, value)
}
