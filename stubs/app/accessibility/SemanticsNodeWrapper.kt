// Stands in for Compose ui SemanticsNodeWithAdjustedBounds under the name "app.accessibility.SemanticsNodeWrapper".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.accessibility

internal typealias SemanticsNodeWrapper = androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
