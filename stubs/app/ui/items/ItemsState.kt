// Stands in for Compose foundation LazyGridState under the name "app.ui.items.ItemsState".
package app.ui.items

typealias ItemsState = androidx.compose.foundation.lazy.grid.LazyGridState
