// Stands in for R8's "Xc.k_2" (kotlin-reflect's internal BuiltInAnnotationDescriptor): fqName its class, a its arguments.
package Xc

class k_2(builtIns: Tc.h_2, val fqName: Bd.f_2.FqName, private val arguments: Map<ud.f_2, zd.g_2>) {
    fun a(): Map<ud.f_2, zd.g_2> = arguments
}
