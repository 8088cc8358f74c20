// Stands in for R8's "Ld.Q_2" (kotlin-reflect's internal TypeProjection): a (or b()) the projected type.
package Ld

open class Q_2(@JvmField val a: v_2) {
    fun b(): v_2 = a
}
