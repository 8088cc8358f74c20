// Stands in for an R8-merged placement lambda ("B.p"): kind 14 places its placeable at the layout's origin.
package B

import androidx.compose.ui.layout.Placeable

class p(@JvmField val placeable: Placeable, @JvmField val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
