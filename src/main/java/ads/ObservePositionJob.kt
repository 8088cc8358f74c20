/*
 * Combines the playback time and status flows with ObservePositionCallback, so the callback's side
 * effects are the only output.
 */
package ads

import app.store.flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class ObservePositionJob(
    val owner: AdsController
) {
    suspend fun run() {
        val combined = owner.playerStore.getPlaybackState().time.flow.combine(
                owner.playerStore.getPlaybackState().status.flow,
                ObservePositionCallback(owner, null)
            )
        // combine emits only after both flows have produced a value, and then again on each change
        // of either flow.
        combined.collect()
    }
}
