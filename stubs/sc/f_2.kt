// Stands in for R8's "sc.f_2" (kotlin.Function, the supertype of every function type).
package sc

typealias f_2 = kotlin.Function<*>
