// Stands in for R8's "zd.g_2" (kotlin-reflect's internal ConstantValue): a its value.
package zd

open class g_2(@JvmField val a: Any?)
