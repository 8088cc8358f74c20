// Stands in for R8's "Wc.h_2" (kotlin-reflect's internal ClassifierDescriptor): fqName its fully qualified name.
package Wc

open class h_2(val fqName: Bd.f_2.FqName)
