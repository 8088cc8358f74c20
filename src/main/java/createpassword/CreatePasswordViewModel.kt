package createpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.session.UserRepository
import app.login.create.CreatePasswordState
import app.network.ApiException
import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthPasswordRegexError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The form's state (the password typed, the refusal), whether it is being saved and whether it is the reset form. */
data class CreatePasswordViewState(val form: CreatePasswordState = CreatePasswordState.DEFAULT, val isLoading: Boolean = false, val reset: Boolean = false) {
    val password: String get() = form.password
}

/** What the create-password screen asks of its view model. */
sealed interface CreatePasswordEvent {
    data class PasswordChanged(val password: String) : CreatePasswordEvent

    data object Confirm : CreatePasswordEvent

    data object EffectHandled : CreatePasswordEvent
}

/** What the screen does once: move on after the password is set. */
sealed interface CreatePasswordEffect {
    data object Success : CreatePasswordEffect
}

/** Sets the signed-in user's password through the account service. */
class CreatePasswordViewModel(private val userRepository: UserRepository) : ViewModel() {
    private val state = MutableStateFlow(CreatePasswordViewState())
    val viewState: StateFlow<CreatePasswordViewState> = state.asStateFlow()

    /** The effect waiting to be handled, null when none. */
    val effect = MutableStateFlow<CreatePasswordEffect?>(null)

    /** The form is the reset form (a new password after a reset code). */
    fun forReset() = state.update { it.copy(reset = true) }

    fun processEvent(event: CreatePasswordEvent) {
        when (event) {
            is CreatePasswordEvent.PasswordChanged -> state.update { it.copy(form = CreatePasswordState(event.password)) }
            CreatePasswordEvent.EffectHandled -> effect.value = null
            CreatePasswordEvent.Confirm -> {
                if (state.value.isLoading) return
                state.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    val result = userRepository.updatePassword(null, state.value.password)
                    state.update { it.copy(isLoading = false) }
                    result.onSuccess { effect.value = CreatePasswordEffect.Success }.onFailure { failure ->
                        // A refused password (the backend's rules) tells its status as the password-rule error does.
                        val error = if (failure is ApiException) AuthPasswordRegexError.getError(failure.status) else (failure as? AuthApiError) ?: AuthApiError.UnknownError
                        state.update { it.copy(form = it.form.copy(error = error, showError = true)) }
                    }
                }
            }
        }
    }
}
