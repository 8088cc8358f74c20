// Stands in for R8's "h1.g_2" (an unidentified library's anchor holder): a the links it keeps.
package h1

open class g_2 {
    @JvmField val a: MutableList<d_2> = ArrayList()
}
