// Stands in for Compose ui's ComposeUiNode.Companion (the layout node's constructor and setters) under the name "node.NodeSetters".
package node

@Suppress("UNCHECKED_CAST")
object NodeSetters {
    /** ComposeUiNode.Constructor */
    @JvmField val factory: () -> Any = G0.h_2.b as () -> Any

    /** ComposeUiNode.SetMeasurePolicy */
    @JvmField val setMeasurePolicy: Function2<*, *, *> = G0.h_2.f

    /** ComposeUiNode.SetResolvedCompositionLocals */
    @JvmField val setLocalMap: Function2<*, *, *> = G0.h_2.e

    /** ComposeUiNode.SetResolvedCompositionLocals, under its other name. */
    @JvmField val setLocals: Function2<*, *, *> = G0.h_2.e

    /** ComposeUiNode.SetCompositeKeyHash */
    @JvmField val setCompositeKeyHash: Function2<*, *, *> = G0.h_2.i

    /** ComposeUiNode.SetCompositeKeyHash, under its other name. */
    @JvmField val setKeyHash: Function2<*, *, *> = G0.h_2.i

    /** ComposeUiNode.SetModifier */
    @JvmField val setModifier: Function2<*, *, *> = G0.h_2.c
}
