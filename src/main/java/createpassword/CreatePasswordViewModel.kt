package createpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.session.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The password being typed, and whether it is being saved. */
data class CreatePasswordViewState(val password: String = "", val isLoading: Boolean = false)

/** What the create-password screen asks of its view model. */
sealed interface CreatePasswordEvent {
    data class PasswordChanged(val password: String) : CreatePasswordEvent

    data object Confirm : CreatePasswordEvent

    data object EffectHandled : CreatePasswordEvent
}

/** What the screen does once: move on after the password is set, or tell why it was not. */
sealed interface CreatePasswordEffect {
    data object Success : CreatePasswordEffect

    data class Error(val message: String?) : CreatePasswordEffect
}

/** Sets the signed-in user's password through the account service. */
class CreatePasswordViewModel(private val userRepository: UserRepository) : ViewModel() {
    private val state = MutableStateFlow(CreatePasswordViewState())
    val viewState: StateFlow<CreatePasswordViewState> = state.asStateFlow()

    /** The effect waiting to be handled, null when none. */
    val effect = MutableStateFlow<CreatePasswordEffect?>(null)

    fun processEvent(event: CreatePasswordEvent) {
        when (event) {
            is CreatePasswordEvent.PasswordChanged -> state.update { it.copy(password = event.password) }
            CreatePasswordEvent.EffectHandled -> effect.value = null
            CreatePasswordEvent.Confirm -> {
                if (state.value.isLoading) return
                state.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    val result = userRepository.updatePassword(null, state.value.password)
                    state.update { it.copy(isLoading = false) }
                    effect.value = result.fold({ CreatePasswordEffect.Success }, { CreatePasswordEffect.Error(it.message) })
                }
            }
        }
    }
}
