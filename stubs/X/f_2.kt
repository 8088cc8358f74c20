// Stands in for R8's "X.f_2" (collection ScatterSetWrapper): a is the wrapped set, its a the metadata words, b the slots.
package X

open class f_2(@JvmField val a: Set) : AbstractSet<Any?>() {
    class Set(@JvmField val a: LongArray, @JvmField val b: Array<Any?>)

    override val size: Int get() = toList().size

    override fun iterator(): Iterator<Any?> = a.b.filterNotNull().iterator()
}
