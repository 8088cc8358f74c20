// Stands in for Compose ui Placeable.PlacementScope.handleMotionFrameOfReferencePlacement, called as "app.layout.PlacementContext".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.ui.layout.Placeable

internal object PlacementContext {
    /** handleMotionFrameOfReferencePlacement, which PlacementScope runs before each placement. */
    fun prepare(scope: Placeable.PlacementScope, placeable: Placeable) {
        Placeable.PlacementScope::class.java
            .getDeclaredMethod("handleMotionFrameOfReferencePlacement", Placeable::class.java)
            .apply { isAccessible = true }
            .invoke(scope, placeable)
    }
}
