/*
 * Wraps one ContentBlock as a three-argument composable body whose behavior depends on id. Id 0
 * provides the button text style from the Typography read through ContentColorLocal and draws the
 * content inside it. Id 1 emits a box node and composes the content into it. Any other id calls
 * the content directly as a (Composer, Int) function. The arguments are the receiver scope as p1,
 * the Composer as p2 and a change int as p3. Every branch can skip when the composer reports
 * skipping, and every branch returns Empty.instance.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import app.compose.ContentBlock
import app.compose.ContentBlocks
import app.core.Empty
import app.layout.Alignments
import app.layout.BaseModifier
import app.layout.Modifiers
import app.node.NodeSetters
import app.runtime.LocalValue
import app.runtime.RuntimeHelpers
import app.runtime.*
import app.ui.box.BoxPolicies
import app.ui.box.ScopedContent
import app.ui.callback.ContentColorLocal
import app.ui.callback.TextStyleProvider
import app.util.KeySetters
import androidx.compose.foundation.layout.c_2
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class SwitchableComposable(
    @JvmField val content: ContentBlock,
    @JvmField val id: Int
) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {

        when (id) {
            0 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                // Work out whether the scope changed when the caller left it open.
                var flags = changed
                // When p3 and 14 is 0, the composer is asked whether buttonScope changed, and 4 is
                // added if it did or 2 if not. For example, p3 = 16 becomes 20 or 18.
                if ((changed and 14) == 0) {
                    flags = changed or (if ((composer as Composer).changed(buttonScope)) 4 else 2)
                }
                // Skipping needs flags and 91 to equal 18. The 18 from the example above may skip,
                // while 20, from a changed scope, always recomposes.
                if ((flags and 91) == 18 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val local = ContentColorLocal.local
                    TextStyleProvider.provide(
                        ((composer as Composer).consume(local) as Typography).button,
                        ContentBlocks.create(1656891339, composer, ScopedContent(10, content, buttonScope)),
                        composer,
                        48
                    )
                }
                return Empty.instance
            }


            1 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                // This branch never asks the composer about the scope; only p3 decides. For
                // example, 16 or 48 can skip, while 0 or 17 cannot.
                if ((changed and 81) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = c_2.l(BaseModifier.instance, 24f)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.contentAlignment, false)
                    val runtime = composer as Composer
                    val keyHash = runtime.compoundKeyHash
                    val locals = runtime.currentLocals()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // Emit a box node, creating it on first composition and reusing it afterwards.
                    runtime.startNode()
                    if (runtime.inserting) {
                        runtime.createNode(factory)
                    } else {
                        runtime.useNode()
                    }
                    RuntimeHelpers.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.set(composer, locals, NodeSetters.setLocals)
                    val keyHashSetter = NodeSetters.setKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current one.
                    if (runtime.inserting || runtime.rememberedValue() != keyHash) {
                        KeySetters.updateKeyHash(keyHash, runtime, keyHash, keyHashSetter)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeSetters.setModifier)

                    // The content composes inside the new node with no extra LocalValue entries.
                    RuntimeHelpers.provide(arrayOf<LocalValue>(), content, composer, 8)
                    // end(true) closes the node opened by startNode, so the two calls must stay
                    // paired.
                    runtime.end(true)
                }
                return Empty.instance
            }
            else -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 81) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // content must be a function taking (Composer, Int), and it receives 0 rather
                    // than p3.
                    @Suppress("UNCHECKED_CAST")
                    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
                }
                return Empty.instance
            }
        }
    }

}
