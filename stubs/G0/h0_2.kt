// Stands in for R8's "G0.h0_2" (Compose ui NodeCoordinator internals): l its layout node, C whether a draw waits for placement.
package G0

open class h0_2(@JvmField val l: Node) {
    @JvmField var C: Boolean = false

    class Node(@JvmField var isPlaced: Boolean, @JvmField val owner: Owner)

    class Owner(@JvmField val snapshotObserver: Observer)

    class Observer {
        fun a(scope: Any?, onChanged: Any?, block: () -> Unit) = block()
    }
}
