// Stands in for R8's "Wc.c_2" (kotlin-reflect's internal CallableMemberDescriptor): name, A its type parameters, g the members it overrides, signature its JVM signature; fqName its owner's name.
package Wc

abstract class c_2(fqName: Bd.f_2.FqName) : h_2(fqName) {
    abstract val name: ud.f_2

    abstract fun A(): List<Any?>

    abstract fun g(): Collection<c_2>

    abstract val signature: String
}
