// Stands in for R8's "Ld.c_2" (kotlin-reflect's internal type checks): h whether a type is an error type; v the type attributes of annotations, here the annotations themselves.
package Ld

object c_2 {
    @JvmStatic
    fun h(type: c0_2): Boolean = type.h()

    @JvmStatic
    fun v(annotations: Xc.h_2): Xc.h_2 = annotations
}
