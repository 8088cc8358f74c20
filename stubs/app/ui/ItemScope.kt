// Stands in for Compose foundation LazyItemScopeImpl (the item scope a lazy list hands its items) under the name "app.ui.ItemScope".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui

import androidx.compose.foundation.lazy.LazyItemScopeImpl

internal typealias ItemScope = LazyItemScopeImpl
