package app.ui.auth

import app.navigation.LoginNavigator
import app.navigation.auth.PasswordScreenRoute
import app.signin.SignInRoutes

/** Moves the sign-in on to the password sign-in of the phone number a screen passes. */
class LoginNavigationCallback(
    private val navigator: LoginNavigator,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) = navigator.push(SignInRoutes.next(PasswordScreenRoute.PATTERN, target as String, navigator))
}
