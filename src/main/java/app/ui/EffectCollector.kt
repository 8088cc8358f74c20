package app.ui

import app.effect.EffectHandler
import kotlinx.coroutines.flow.FlowCollector

/** Hands each effect a screen's view model emits to [handler]; [kind] names the screen (6: settings). */
class EffectCollector(private val handler: EffectHandler, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = handler.handle(value)
}
