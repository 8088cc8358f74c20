// Stands in for R8's "x.b_2" (foundation LazyListState): the state of the list an x.i_2 scope draws.
package x

typealias b_2 = androidx.compose.foundation.lazy.LazyListState
