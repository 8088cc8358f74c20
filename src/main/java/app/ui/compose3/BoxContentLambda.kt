/*
 * Emits a box layout node whose alpha follows an animated progress value and composes styled
 * content inside it. invoke follows the composer protocol by hand: it skips when nothing changed
 * and remembers the graphics-layer block. It then opens a reusable node, sets its measure policy,
 * locals, key hash and modifier, composes the child, and closes the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose3

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle

class BoxContentLambda(
    val animatedProgress: State<Float>,
    val contentColor: Color,
    val textStyle: TextStyle,
    val content: (Composer, Int) -> Unit,
    val mode: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A changed mask whose low two bits equal 2 means no parameter changed, so a skipping
        // composer jumps past this group.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val progress = animatedProgress
            val progressChanged = composer.changed(progress)
            var layerBlock = composer.rememberedValue()
            // The layer block is rebuilt only for a different progress State or an empty
            // first-composition slot; the block reads the State itself, so value changes need no
            // rebuild.
            if (progressChanged || layerBlock === Composer.Empty) {
                layerBlock = ProgressUpdateLambda(progress, if (mode == 0) 1 else 2)
                composer.updateRememberedValue(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier = Modifier.graphicsLayer(layerBlock as (GraphicsLayerScope) -> Unit)

            // Emits a box layout node holding the styled content
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A node is created only while inserting and reused on recomposition; endNode must
            // close what startReusableNode opened.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash has its own remembered slot and is reapplied only on insert or when it
            // differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            PlayerComposables.StyledContent(contentColor, textStyle, content, composer, 0)
            composer.endNode()
        }
    }
}
