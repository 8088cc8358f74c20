// Stands in for R8's "Wc.e_2" (kotlin-reflect's internal ClassDescriptor).
package Wc

open class e_2(fqName: Bd.f_2.FqName) : h_2(fqName)
