package m9

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.PreferencesSource
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.LocaleData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The language selection: the languages that the app configuration ([configuration]) offers and
 * the one the preferences ([preferences]) hold; saving a language keeps it and [restart]s the app,
 * which then starts in that language.
 */
class g_2(
    private val configuration: suspend () -> ApplicationConfiguration,
    private val preferences: PreferencesSource,
    private val restart: () -> Unit,
) : ViewModel() {
    private val state = MutableStateFlow(a5.e_2())
    val uiState: StateFlow<a5.e_2> = state.asStateFlow()

    init {
        viewModelScope.launch {
            val locales = runCatching { configuration().availableLocales }.getOrDefault(emptyList())
            val code = preferences.localeCode()
            state.value = a5.e_2(locales.firstOrNull { it.code == code } ?: LocaleData(code, code), locales)
        }
    }

    /** Keeps [code] as the app's language and restarts the app. */
    fun b(code: String) {
        viewModelScope.launch {
            preferences.setLocaleCode(code)
            state.value = state.value.copy(f = state.value.g.firstOrNull { it.code == code } ?: LocaleData(code, code))
            restart()
        }
    }
}
