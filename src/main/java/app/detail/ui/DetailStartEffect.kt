package app.detail.ui

import app.detail.model.DetailStarted
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Block of the detail content's start effect (keyed on Unit, so it runs once while the content
 * stays): tells [handler] that the screen was shown. [continuation] is the block's own, unused
 * here as the block finishes without suspending.
 */
class DetailStartEffect(
    private val handler: DetailEventHandler,
    @Suppress("unused") private val continuation: Continuation<Unit>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        handler.invoke(DetailStarted)
        return Unit
    }
}
