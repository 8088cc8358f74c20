package app.ui.auth

import app.navigation.LoginNavigator

/** Moves the sign-in on to what a screen names (the password sign-in of the phone number it passes). */
class LoginNavigationCallback(
    private val navigator: LoginNavigator,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) = navigator.navigate(target)
}
