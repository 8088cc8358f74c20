// Stands in for a Facebook SDK feature switch under its R8 name: b whether it is on, a the handler that b() starts.
package Ia

class b_2 {
    fun b() {}

    companion object {
        @JvmField var b: Boolean = false
        @JvmField val a = b_2()
    }
}
