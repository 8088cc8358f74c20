package profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.TransformFlow
import app1001.common.domain.model.AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

/** The profile screen's state holder: whether someone is signed in, kept from [authState] (TransformFlow kind 20). */
class ProfileViewModel(authState: Flow<AuthState>) : ViewModel() {
    val _state = MutableStateFlow(ProfileState())

    init {
        TransformFlow(authState, this, 20).launchIn(viewModelScope)
    }
}

/** What the profile screen shows: whether someone is signed in. */
data class ProfileState(val isLoggedIn: Boolean = false)
