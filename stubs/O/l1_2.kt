// Stands in for R8's "O.l1_2" (androidx.compose.material IconButtonKt): a is IconButton(onClick, modifier, enabled, interactionSource, content) in its compiled form.
package O

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object l1_2 {
    @JvmStatic
    fun a(
        onClick: (() -> Unit)?, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        content: ((Composer, Int) -> Unit)?, composer: Composer, changed: Int, defaults: Int,
    ) {
        lowered.Lowered.call(
            "androidx.compose.material.IconButtonKt", "IconButton", onClick ?: {}, modifier, enabled, interactionSource,
            content ?: { _: Composer, _: Int -> }, composer, changed, defaults,
        )
    }

    /** IconButton with content given as a composable lambda instance. */
    @JvmStatic
    fun a(
        onClick: (() -> Unit)?, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = a(onClick, modifier, enabled, interactionSource, { c: Composer, i: Int -> content.invoke(c, i); Unit }, composer, changed, defaults)
}
