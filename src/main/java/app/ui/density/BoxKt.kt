package app.ui.density

import androidx.compose.foundation.layout.Box as LayoutBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.ComposableLambdaWrapper
import lowered.composeIn

/** A box holding one content, in compiled form. */
object BoxKt {
    /**
     * Draws [content] in a box with [modifier] (Modifier when bit 0 of [defaults] is set); it
     * redraws itself through ComposableLambdaWrapper's kind 2.
     */
    @Suppress("UNCHECKED_CAST")
    fun Box(modifier: Modifier, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(1_846_170_212)
        val boxModifier = if (defaults and 1 != 0) Modifier else modifier
        composeIn(restart) { LayoutBox(boxModifier) { (content as @Composable () -> Unit)() } }
        restart.endRestartGroup()?.updateScope(ComposableLambdaWrapper(modifier, content, changed, defaults, 2))
    }
}
