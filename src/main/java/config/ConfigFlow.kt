package config

import app.continuation.ConfigurationProvider
import app.continuation.MikaConfigurationProvider
import app.flow.cont.SwitchingCollector
import app.login.phone.PhoneLoginViewModel
import app1001.common.domain.model.ApplicationPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * For each value of [preferences], gives the phone sign-in of [viewModel] its countries (kind 1):
 * SwitchingCollector kind 5 reads the configuration's country codes through [provider]'s store,
 * named in the preferred language, then emits once.
 */
class ConfigFlow(
    private val preferences: Flow<ApplicationPreferences>,
    private val provider: ConfigurationProvider,
    private val viewModel: PhoneLoginViewModel,
    private val kind: Int,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        val countries = SwitchingCollector(collector, 5, MikaConfigurationProvider(provider.store), viewModel)
        preferences.collect { countries.emit(it) }
    }
}
