/*
 * Forwards each cast state emitted by the activity's cast delegate to a CastStateCollector built
 * for that activity.
 */
package app.player3

import mobile.feature.player.brightcove.BitmovinPlayerActivity

class CastStateFlowCollector(
    private val activity: BitmovinPlayerActivity,
) {

    suspend fun collect() {
        activity.castDelegate.castStateFlow.collect(
            CastStateCollector(
                activity,
                1,
            )
        )
    }
}
