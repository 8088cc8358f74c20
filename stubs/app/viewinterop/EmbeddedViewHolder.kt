// Stands in for Compose ui AndroidViewHolder under the name "app.viewinterop.EmbeddedViewHolder".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.viewinterop

internal typealias EmbeddedViewHolder = androidx.compose.ui.viewinterop.AndroidViewHolder
