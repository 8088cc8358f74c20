package profile

import kotlinx.coroutines.flow.MutableStateFlow

/** The profile screen's state holder. */
interface ProfileViewModel {
    val _state: MutableStateFlow<ProfileState>
}

/** What the profile screen shows: whether someone is signed in. */
data class ProfileState(val isLoggedIn: Boolean = false)
