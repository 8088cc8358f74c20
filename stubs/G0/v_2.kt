// Stands in for Compose ui's LayoutNode under its R8 name (internal there), with the Android view it hosts (interopView).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package G0

internal typealias v_2 = androidx.compose.ui.node.LayoutNode

internal val androidx.compose.ui.node.LayoutNode.interopView: android.view.View?
    get() = interopViewFactoryHolder
