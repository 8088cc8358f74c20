package app.player3

import app1001.common.domain.model.mika.MikaConfigurationResponse
import config.CoroutineDispatchers
import kotlinx.coroutines.flow.FlowCollector
import localization.LocalizedMap

/**
 * emit replaces the quality tracks in uiState, then signals downstream.
 */
class VolumeCollector(private val delegate: FlowCollector<Any?>, private val viewModel: PlayerViewModel, private val settings: CoroutineDispatchers, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val trackMap = value as Map<*, *>
        val currentState = viewModel.uiState

        // If another writer changes uiState between the read and the write, rebuild from the newer
        // state and retry.
        while (true) {
            val current = currentState.value
            val newState = current.copy(
                bitmovinQualityTracks = LocalizedMap(MikaConfigurationResponse.layoutDirection(settings.language()), trackMap)
            )
            if (currentState.compareAndSet(current, newState)) {
                break
            }
        }

        delegate.emit(Unit)
    }
}
