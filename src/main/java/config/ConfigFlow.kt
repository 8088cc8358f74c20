package config

import app.continuation.ConfigurationProvider
import app.login.country.CountryItem
import app.login.phone.PhoneLoginViewModel
import app1001.common.domain.model.ApplicationPreferences
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * For each value of [preferences], reads the configuration through [provider] and gives the phone
 * sign-in of [viewModel] its countries (kind 1): each configured country with its dialling code,
 * named in the preferred language; then emits once.
 */
class ConfigFlow(
    private val preferences: Flow<ApplicationPreferences>,
    private val provider: ConfigurationProvider,
    private val viewModel: PhoneLoginViewModel,
    private val kind: Int,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        preferences.collect { preference ->
            val locale = Locale(preference.localeCode)
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            val countries = provider.fetchConfigurations().countryCodes.map { code ->
                CountryItem(code, "+" + phoneNumberUtil.getCountryCodeForRegion(code), Locale("", code).getDisplayCountry(locale))
            }
            viewModel.uiState.update { it.copy(countryCodes = countries) }
            collector.emit(Unit)
        }
    }
}
