// Stands in for R8's "C.H_2" (foundation LazyListState).
package C

typealias H_2 = androidx.compose.foundation.lazy.LazyListState
