// Stands in for R8's "E.d0_2" (foundation's LazyLayoutPrefetchState): d its prefetch handle provider (set only).
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package E

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState

typealias d0_2 = LazyLayoutPrefetchState

/** prefetchHandleProvider; its getter is not used. */
var LazyLayoutPrefetchState.d: Any?
    get() = throw UnsupportedOperationException("prefetchHandleProvider is only set")
    set(value) = LazyPrefetchAccess.setHandleProvider(this, value)
