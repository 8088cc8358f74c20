package app.ui.box

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * A content slot run inside a scope: [content] is a composable over [scope] (a button's row), and
 * invoking this with a composer runs it with that scope as its receiver. [id] tells the slot kinds
 * apart; kind 10 is a button's content.
 */
class ScopedContent(
    @JvmField val id: Int,
    @JvmField val content: Any?,
    @JvmField val scope: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips only when the changed bits under mask 11 are 2 and the composer is skipping.
        if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (content as Function3<Any?, Composer, Int, Unit>).invoke(scope, composer, 0)
        }
        return Unit
    }
}
