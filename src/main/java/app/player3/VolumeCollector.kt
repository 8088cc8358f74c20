/*
 * Stores each received string map as the texts of the view model's UI-state localization, paired
 * with a layout direction derived from the saved locale code. The state is replaced by
 * compare-and-set, so concurrent writers of uiState are not overwritten. The delegate is notified
 * only after the new state is in place.
 */
package app.player3

import app1001.common.domain.model.mika.MikaConfigurationResponse
import app.preferences.PreferencesSource
import kotlinx.coroutines.flow.FlowCollector
import app1001.common.domain.model.Localization

/**
 * emit replaces the localization (layout direction and texts) in uiState, then signals downstream.
 */
class VolumeCollector(private val delegate: FlowCollector<Any?>, private val viewModel: PlayerViewModel, private val settings: PreferencesSource, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast is unchecked: a value that is not a map throws ClassCastException, while wrong
        // key or value types go unnoticed until the map is read.
        val trackMap = value as Map<String, String>
        val currentState = viewModel.uiState

        // The copy is built from this snapshot. If another writer changes the state in the
        // meantime, compareAndSet fails and the copy is rebuilt from the newer value, with the
        // locale read again.
        while (true) {
            val current = currentState.value
            val newState = current.copy(
                localization = Localization(MikaConfigurationResponse.layoutDirection(settings.localeCode()), trackMap)
            )
            if (currentState.compareAndSet(current, newState)) {
                break
            }
        }

        delegate.emit(Unit)
    }
}
