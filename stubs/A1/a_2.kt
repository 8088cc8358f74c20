// Stands in for R8's "A1.a_2" (an R8-merged comparison holder): a is its mode.
package A1

open class a_2(@JvmField val a: Int)
