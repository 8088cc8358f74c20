// Stands in for R8's "Xc.h_2" (kotlin-reflect's internal Annotations): j finds an annotation by class name, r whether one is there.
package Xc

interface h_2 : Iterable<k_2> {
    fun j(fqName: Bd.f_2.FqName): k_2? = firstOrNull { it.fqName == fqName }

    fun r(fqName: Bd.f_2.FqName): Boolean = j(fqName) != null
}
