/*
 * Wraps a show so that a click with no arguments can send an Action.PlayTrailer for it to the
 * onAction callback.
 */
package app.episodes.ui

import app.ui.ActionHandlerCallback
import app1001.common.domain.model.Action
import app1001.common.domain.model.Show

class PlayTrailerClickLambda(
    private val onAction: ActionHandlerCallback,
    private val show: Show
) : () -> Unit {

    override fun invoke() {
        val trailer = Action.PlayTrailer(show, true)
        onAction.invoke(trailer)
    }
}
