/*
 * Mirrors the player's volume into the AdPlaybackController while the syncer is alive. init
 * launches a mapped volume flow in a child scope and passes each value's current level to
 * setVolume. dispose cancels that scope, which stops the forwarding.
 */
package ads

import app.coroutines.PlayerCoroutineScope
import app.coroutines.scope.createChildScope
import app.flow.cont.MappedFlow
import app.lifecycle.Disposable
import app.scope.AppCoroutineScope
import app.store.PlaybackStore
import app.store.flow
import com.bitmovin.player.core.state.player.Volume
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn

class VolumeSyncer(
    coroutineScope: PlayerCoroutineScope,
    store: PlaybackStore,
    val advertisingService: AdPlaybackController
) : Disposable {
    val job: AppCoroutineScope = createChildScope(coroutineScope, null)

    private fun processVolumeChange(volume: Volume) {
        advertisingService.setVolume(volume.current)
    }

    override fun dispose() {
        job.cancel(null)
    }

    init {
        MappedFlow(
            store.getPlayerState().volume.flow,
            ::processVolumeChange,
            25
        ).launchIn(job)
    }
}
