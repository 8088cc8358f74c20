// Stands in for R8's "E.g0_2" (a captured value provider lambda).
package E

typealias g0_2 = () -> Any?
