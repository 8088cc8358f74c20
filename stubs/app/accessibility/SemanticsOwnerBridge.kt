// Stands in for Compose ui AndroidComposeViewAccessibilityDelegateCompat under the name "app.accessibility.SemanticsOwnerBridge".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.accessibility

internal typealias SemanticsOwnerBridge = androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
