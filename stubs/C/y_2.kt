// Stands in for R8's "C.y_2" (foundation's LazyListScope).
package C

typealias y_2 = androidx.compose.foundation.lazy.LazyListScope
