/*
 * Collects the cast state flow from the player activity while its lifecycle is at least CREATED.
 */
package app.player3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import mobile.feature.player.brightcove.BitmovinPlayerActivity

class CastFlowLifecycleStarter(
    private val activity: BitmovinPlayerActivity,
) {

    suspend fun start() {
        // repeatOnLifecycle suspends the caller until the lifecycle is destroyed, cancelling
        // collection when it drops below CREATED.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            with(CastStateFlowCollector(activity)) { collect() }
        }
    }
}
