/*
 * Suspending block for a LaunchedEffect that collects the settings view model's effects and passes
 * each one through an EffectCollector built with the given handler. Collection suspends until the
 * surrounding coroutine is cancelled.
 */
package app.navigation2

import app.effect.EffectHandler
import app.ui.EffectCollector
import app1001.common.feature.more_screen.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class SettingsEventCollector(
    private val viewModel: SettingsViewModel,
    private val eventSink: EffectHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.effects.collect(EffectCollector(eventSink, 6))
    }
}
