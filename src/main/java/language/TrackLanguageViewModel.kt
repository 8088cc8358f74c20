package language

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The language the user picked for the player's tracks. */
class TrackLanguageViewModel : ViewModel() {
    val selectedLanguage = MutableStateFlow<String?>(null)

    suspend fun selectLanguage(language: String) {
        selectedLanguage.value = language
    }
}
