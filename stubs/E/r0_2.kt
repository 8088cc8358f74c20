// Stands in for R8's "E.r0_2" (foundation's PrefetchScheduler).
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package E

typealias r0_2 = androidx.compose.foundation.lazy.layout.PrefetchScheduler
