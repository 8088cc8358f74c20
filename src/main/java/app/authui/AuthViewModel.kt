package app.authui

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import app.continuation.AccountOperations
import app.continuation.ServiceHolder

/** The sign-in screen's view model, over the session, the services and the account operations. Nothing calls its members yet: it holds its arguments and does nothing more. */
class AuthViewModel(
    val authRepository: AuthRepository,
    val serviceHolder: ServiceHolder,
    val accountOperations: AccountOperations,
) : ViewModel()
