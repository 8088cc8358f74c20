/*
 * Runs CastSessionCollector for the player activity once its lifecycle reaches CREATED and cancels
 * it when the lifecycle is destroyed; launch suspends until then.
 */
package app.player3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import mobile.feature.player.brightcove.BitmovinPlayerActivity

class LifecycleCreatedLauncher(
    private val activity: BitmovinPlayerActivity,
) {

    suspend fun launch() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            with(CastSessionCollector(activity)) { invoke() }
        }
    }
}
