package app.ui.box

import androidx.compose.ui.layout.Placeable

/**
 * Placement block that places [placeable] at the layout's origin (kind 17: a node that takes
 * exactly its child's size).
 */
class PlacementBlock(
    @JvmField val placeable: Placeable,
    @JvmField val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
