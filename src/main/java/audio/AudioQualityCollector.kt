/*
 * Combines the source state's audio quality list with its selected audio quality and passes each
 * combined value to a ManagerEmitter4 bound to the manager.
 */
package audio

import app.store.flow

import collectors.ManagerEmitter4
import kotlinx.coroutines.flow.combineTransform
import transforms.AudioQualityTransform

internal class AudioQualityCollector(private val manager: AudioQualityManager) {

    /**
     * run suspends while collecting; combineTransform waits until both flows have emitted once,
     * then re-runs the transform whenever either one changes.
     */
    suspend fun run() = combineTransform<Any?, Any?>(
        manager.store.getSourceState().audioQualities.flow,
        manager.store.getSourceState().selectedAudioQuality.flow,
        transform = AudioQualityTransform(3, 1, null)
    ).collect(ManagerEmitter4(manager, 19))
}
