// Stands in for Compose ui LayoutNodeLayoutDelegate.MeasurePassDelegate under the name "app.node.GraphicsLayerState".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.node

internal typealias GraphicsLayerState = androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate
