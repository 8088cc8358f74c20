// Stands in for R8's "androidx.compose.ui.draw.a_2" (Compose ui DrawModifierKt): c is drawWithContent.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object a_2 {
    /** modifier.drawWithContent(onDraw) */
    @JvmStatic
    fun c(modifier: Modifier, onDraw: (ContentDrawScope) -> Unit): Modifier = modifier.drawWithContent { onDraw(this) }

    /** drawWithContent with the block as an untyped function, as merged draw lambdas are passed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @JvmName("cUntyped")
    fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawWithContent { (onDraw as (ContentDrawScope) -> Any?)(this) }
}
