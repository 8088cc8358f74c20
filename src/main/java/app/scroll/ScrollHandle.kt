package app.scroll

import androidx.compose.foundation.gestures.ScrollScope

/** What scrolls a scrollable by an amount. */
typealias ScrollHandle = ScrollScope
