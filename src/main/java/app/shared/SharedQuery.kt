package app.shared

import app.auth.AuthRepository
import app.session.AuthRoute
import app.session.LoggedIn
import app.session.LoggedOut

/** Answers where the user stands (signed in or not) from the session in [source]. */
class SharedQuery(val source: AuthRepository) {
    fun resolve(source: AuthRepository): AuthRoute = if (source.authState.value.isLoggedIn) LoggedIn else LoggedOut
}
