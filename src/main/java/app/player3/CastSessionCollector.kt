/*
 * Collects the player view model's view state with a kind-0 CastStateCollector, which updates the
 * activity's layout direction on each state.
 */
package app.player3

import mobile.feature.player.brightcove.BitmovinPlayerActivity

class CastSessionCollector(private val activity: BitmovinPlayerActivity) {
    suspend operator fun invoke() {
        activity.playerViewModel.viewState.collect(CastStateCollector(
            activity,
            0
        ))
    }
}
