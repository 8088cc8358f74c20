// Stands in for R8's "Zc.D_2" (kotlin-reflect's internal PackageFragmentDescriptorImpl): f its package name.
package Zc

open class D_2(@JvmField val f: Bd.f_2.FqName) : Wc.E_2
