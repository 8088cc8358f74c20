// Stands in for a Facebook SDK feature switch under its R8 name: b whether it is on, a the handler that a() starts.
package Ca

class b_2 {
    fun a() {}

    companion object {
        @JvmField var b: Boolean = false
        @JvmField val a = b_2()
    }
}
