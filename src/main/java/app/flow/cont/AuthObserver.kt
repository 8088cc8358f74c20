package app.flow.cont

import app1001.common.domain.model.account.UserCredentials
import datasource.UserAuthDataSource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Watches the sign-in kept on the device: [authManager] answers whether someone is signed in and
 * who, and [credentials] holds the credentials last read.
 */
class AuthObserver(val authManager: UserAuthDataSource) {
    val credentials = MutableStateFlow<UserCredentials?>(null)
}
