// Stands in for R8's "Wc.e_2" (kotlin-reflect's internal ClassDescriptor): kind the kind of class it declares.
package Wc

open class e_2(fqName: Bd.f_2.FqName, val kind: f_2 = f_2.CLASS) : h_2(fqName)
