// Stands in for R8's "h1.h_2" (an unidentified library's layout anchor).
package h1

open class h_2
