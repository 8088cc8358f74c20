// Stands in for R8's "Tc.h_2" (kotlin-reflect's internal KotlinBuiltIns): t its name; u the SuspendFunction class of an arity, j a built-in class by name, G (and y, for a member) whether a descriptor is under the kotlin package.
package Tc

abstract class h_2 {
    abstract fun t(): Any?

    open fun u(parameterCount: Int): Wc.e_2 = Wc.e_2(Bd.f_2.FqName("kotlin.coroutines.SuspendFunction$parameterCount"))

    open fun j(name: String): Wc.e_2 = Wc.e_2(Bd.f_2.FqName("kotlin.$name"))

    companion object {
        @JvmStatic
        fun G(descriptor: Wc.h_2): Boolean = descriptor.fqName.a.substringBefore('.') == "kotlin"

        @JvmStatic
        fun y(descriptor: Wc.c_2): Boolean = G(descriptor)
    }
}
