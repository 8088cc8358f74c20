// Stands in for R8's "G0.h0_2" (Compose ui NodeCoordinator internals): l its layout node, C whether a draw waits for placement, F the layer scope its layer blocks are run in.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")
package G0

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

open class h0_2(@JvmField val l: Node) {
    @JvmField var C: Boolean = false

    class Node(@JvmField var isPlaced: Boolean, @JvmField val owner: Owner)

    class Owner(@JvmField val snapshotObserver: Observer)

    companion object {
        /** The layer scope a layer block is run in, reset before each block. */
        @JvmField val F = ReusableGraphicsLayerScope()
    }

    class Observer {
        fun a(scope: Any?, onChanged: Any?, block: () -> Unit) = block()
    }
}

/** The layer's shape. */
val ReusableGraphicsLayerScope.o: Shape get() = this.shape

/** The layer's size. */
val ReusableGraphicsLayerScope.r: Size get() = size

/** The density the layer is drawn at. */
val ReusableGraphicsLayerScope.s: Density get() = graphicsDensity

/** The layer's layout direction. */
val ReusableGraphicsLayerScope.t: LayoutDirection get() = layoutDirection

/** The layer's outline, as its shape gives it for its size. */
var ReusableGraphicsLayerScope.v: Outline?
    get() = outline
    set(value) { outline = value }

/** createOutline */
fun Shape.e(size: Size, layoutDirection: LayoutDirection, density: Density): Outline = createOutline(size, layoutDirection, density)
