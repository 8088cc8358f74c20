// Stands in for R8's "kd.a_2" (kotlin-reflect's internal JavaTypeAttributes): e the type parameters already visited; a its copy with the visited set replaced.
package kd

open class a_2(@JvmField val e: Set<Wc.T_2>?) {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun a(attributes: a_2, howThisTypeIsUsed: Any?, isRaw: Boolean, visited: Set<Wc.T_2>?, defaultType: Any?, mask: Int): a_2 =
            a_2(visited)
    }
}
