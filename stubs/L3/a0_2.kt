// Stands in for R8's "L3.a0_2" (navigation's NavigatorProvider): b the cache of navigator names by class.
package L3

object a0_2 {
    @JvmField val b: MutableMap<Class<*>, String?> = HashMap()
}
