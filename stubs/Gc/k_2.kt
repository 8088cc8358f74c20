// Stands in for R8's "Gc.k_2" (kotlin Function1).
package Gc

typealias k_2 = Function1<Any?, Any?>
