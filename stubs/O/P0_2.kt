// Stands in for R8's "O.P0_2" (a compose-material type that Q.h_2 takes; which class R8 renamed is not known from the code).
package O

typealias P0_2 = Any
