/*
 * Logs whether the user closed or confirmed the promotion popup, then reloads the top carousel.
 */
package app.activation

import app.ui.common.getAnalyticsTracker

internal suspend fun ligaPopupTrackingAction(viewEvent: ViewEvent, viewModel: MainViewModel) {
    // The cast throws unless the event is an OnLaligaPromotionEvent.
    if ((viewEvent as OnLaligaPromotionEvent).isClose) {
        getAnalyticsTracker().logEvent("la liga_popup_closed_phase 2")
    } else getAnalyticsTracker().logEvent("got_it_liga_clicked")
    viewModel.fetchTopCarousel()
}
