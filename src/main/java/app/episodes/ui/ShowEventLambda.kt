package app.episodes.ui

import app1001.common.feature.contentdetail.show.ShowDetailEvent

/** A no-argument callback of the show's page that sends [onEvent] a fixed event: [kind] 0 allows downloads over mobile data, 1 refreshes the page. */
class ShowEventLambda(
    private val onEvent: (ShowDetailEvent) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(ShowDetailEvent.AllowDownloadOnMobileData)
            else -> onEvent(ShowDetailEvent.Refresh)
        }
    }
}

/** The show's action callback: ActionHandler, with its arguments in the same order. */
typealias ShowActionLambda = ActionHandler

/** The show's auto-play effect: AutoPlayCoroutine, with its arguments in the same order. */
typealias ShowDetailEffect = AutoPlayCoroutine
