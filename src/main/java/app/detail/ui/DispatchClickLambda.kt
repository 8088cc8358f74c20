/*
 * Turns a handler and a kind into a no-argument click callback: kind 0 sends PrimaryActionEvent to
 * the handler, and any other kind sends SecondaryActionEvent.
 */
package app.detail.ui

import app.detail.model.PrimaryActionEvent
import app.detail.model.SecondaryActionEvent
import kotlin.jvm.internal.Lambda

class DispatchClickLambda(private val callback: DetailEventHandler, private val kind: Int) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                callback.invoke(PrimaryActionEvent)
            }

            else -> {
                callback.invoke(SecondaryActionEvent)
            }
        }
    }
}
