// Stands in for R8's "Bd.f_2" (kotlin-reflect's internal DescriptorUtils): c the JVM signature of a member, h the fully qualified name of a descriptor, as kotlin-reflect's FqName (a its text).
package Bd

object f_2 {
    @JvmStatic
    fun h(descriptor: Wc.h_2): FqName = descriptor.fqName

    /** The JVM signature of a member. */
    @JvmStatic
    fun c(descriptor: Wc.c_2): String = descriptor.signature

    class FqName(@JvmField val a: String) {
        /** Whether the name is safe (every segment an identifier). */
        fun d(): Boolean = a.isEmpty() || a.split('.').all { ud.f_2.g(it) }

        /** The parent name. */
        fun g(): FqName = FqName(a.substringBeforeLast('.', ""))

        /** The name as a safe FqName. */
        fun e(): FqName = this

        /** The last segment. */
        fun f(): ud.f_2 = ud.f_2(a.substringAfterLast('.'))

        fun b(): String = a

        override fun equals(other: Any?): Boolean = other is FqName && other.a == a

        override fun hashCode(): Int = a.hashCode()

        override fun toString(): String = a
    }
}
