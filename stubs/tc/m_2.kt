// Stands in for R8's "tc.m_2" (Kotlin's ArraysKt): v is firstOrNull, u first, A indexOf.
package tc

object m_2 {
    fun v(array: Array<out Any?>): Any? = array.firstOrNull()

    fun u(array: Array<out Any?>): Any? = array.first()

    fun A(array: Array<out Any?>, element: Any?): Int = array.indexOf(element)
}
