// Stands in for Compose ui's SubcomposeLayoutState under the name "LayoutState" (the state a SubcomposeLayout such as BoxWithConstraints remembers).
package app.ui.box

typealias LayoutState = androidx.compose.ui.layout.SubcomposeLayoutState
