// Stands in for R8's "r1.h_2" (androidx.core's ContextCompat).
package r1

typealias h_2 = androidx.core.content.ContextCompat
