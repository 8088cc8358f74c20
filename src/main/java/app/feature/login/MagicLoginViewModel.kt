package app.feature.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The magic sign-in screen's state: whether the code is being checked and whether that failed. */
data class MagicLoginUiState(val isLoading: Boolean = false, val isError: Boolean = false)

/** What the magic sign-in screen sends its view model. */
sealed interface MagicLoginEvent {
    /** Signs in with the code of the sign-in link. */
    data class SignIn(val code: String) : MagicLoginEvent
}

/** What the magic sign-in reports once: signed in or not. */
data class MagicLoginResult(val signedIn: Boolean)

/** Signs the user in with the code of a magic sign-in link; the session it opens is the user's. */
class MagicLoginViewModel(private val authRepository: AuthRepository) : ViewModel() {
    private val state = MutableStateFlow(MagicLoginUiState())
    private val results = Channel<MagicLoginResult>(Channel.BUFFERED)

    /** The results of sign-in attempts, each delivered once. */
    val effects: Flow<MagicLoginResult> = results.receiveAsFlow()

    fun uiState(): StateFlow<MagicLoginUiState> = state

    fun processEvent(event: MagicLoginEvent) {
        when (event) {
            is MagicLoginEvent.SignIn -> signIn(event.code)
        }
    }

    private fun signIn(code: String) {
        if (state.value.isLoading) return
        state.update { it.copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            val signedIn = authRepository.loginWithMagicLink(code).getOrDefault(false)
            state.update { it.copy(isLoading = false, isError = !signedIn) }
            results.send(MagicLoginResult(signedIn))
        }
    }
}
