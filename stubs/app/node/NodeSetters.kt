// Stands in for Compose ui's ComposeUiNode factory and setters (ComposeUiNode.Companion), under the invented name "app.node.NodeSetters".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * Hands out ComposeUiNode.Companion's factory and setters; the last five fields repeat the first
 * five under other names.
 */
internal object NodeSetters {
    @JvmField val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier

    @JvmField val nodeFactory: () -> ComposeUiNode = factory
    @JvmField val measurePolicySetter: ComposeUiNode.(MeasurePolicy) -> Unit = setMeasurePolicy
    @JvmField val localMapSetter: ComposeUiNode.(CompositionLocalMap) -> Unit = setLocals
    @JvmField val keyHashSetter: ComposeUiNode.(Int) -> Unit = setKeyHash
    @JvmField val modifierSetter: ComposeUiNode.(Modifier) -> Unit = setModifier
}
