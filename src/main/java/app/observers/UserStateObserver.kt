package app.observers

import app1001.common.domain.model.AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Follows who is signed in: [userState] gives each auth state that [source] holds. */
class UserStateObserver(val source: StateFlow<AuthState>) {
    val userState: Flow<AuthState> get() = source

    /** The auth state [source] holds now. */
    fun currentUserState(source: StateFlow<AuthState>): AuthState = source.value
}
