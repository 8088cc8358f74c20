package ads

import app.store.flow
import playback.state.isPlaying

/**
 * On every playback time or status change the owner re-evaluates its ad schedule at that time; it
 * can play ads but, as a time change is no finished seek, never preloads them.
 */
class ObservePositionCallback(private val owner: AdsController, continuation: Any?) : suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(time: Any?, status: Any?) {
        owner.processAdSchedule(
            forceUpdate = owner.playerStore.getPlaybackState().snapshot.flow.value.isPlaying,
            position = time as Double,
            isSeekDone = false
        )
    }
}
