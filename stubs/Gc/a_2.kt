// Stands in for R8's "Gc.a_2" (kotlin Function0).
package Gc

typealias a_2 = Function0<Any?>
