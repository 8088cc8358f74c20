// Stands in for Compose ui ScrollObservationScope under the name "app.accessibility.SemanticsDragState".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.accessibility

internal typealias SemanticsDragState = androidx.compose.ui.platform.ScrollObservationScope
