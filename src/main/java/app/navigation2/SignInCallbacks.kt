package app.navigation2

import app.main.ContentNavigator
import app.navigation.auth.RouteConstants
import app.navigation.auth.OtpValidationRoute
import app.navigation.auth.PasswordScreenRoute
import app.signin.SignInRoutes

// The callbacks AppNavGraph binds for the sign-in screens, each to the navigator.

/**
 * A step of the sign-in by [kind], given the route's asset and flags: 0 and 1 (the landing's log
 * in and sign up) open the phone sign-in; 2 finishes the sign-in: out of the sign-in screens, then
 * on to subscribe when asked (back at the asset's details otherwise, where sign-in was opened).
 */
class SignInNavigatorAction(private val navigator: ContentNavigator, private val kind: Int) :
    GraphAction(navigator, kind), Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(assetId: Any?, proceedToSubscription: Any?, backToContentDetails: Any?) {
        val asset = assetId as String
        val proceed = proceedToSubscription as Boolean
        if (kind == 2) {
            navigator.popBackStackTo(RouteConstants.SIGN_IN, true)
            if (proceed) navigator.navigateToPlans(asset)
        } else {
            navigator.push(SignInRoutes.phoneLogin(asset, proceed, backToContentDetails as Boolean))
        }
    }
}

/**
 * A move between the sign-in screens by [kind]: 0 opens the code entry for the phone number a code
 * went to; 1 goes back, or on to the password sign-in of a number; 2 is the next step of a password
 * reset (the new password after the code, then its confirmation); 3 opens the code check of a
 * password reset for a number; 4 opens the sign-in.
 */
class SignInNavigation(private val navigator: ContentNavigator, private val kind: Int) :
    GraphAction(navigator, kind), Function1<Any?, Unit>, Function3<Any?, Any?, Any?, Unit>,
    Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke() {
        if (kind == 4) navigator.push(ContentNavigator.SIGN_IN) else back()
    }

    private fun back() = navigator.pop()

    private fun navigate(target: Any?) = navigator.push(SignInRoutes.next(PasswordScreenRoute.PATTERN, target as String, navigator))

    override fun invoke(phoneNumber: Any?) {
        if (kind == 0) navigator.push(SignInRoutes.next(OtpValidationRoute.PATTERN, phoneNumber as String, navigator)) else navigate(phoneNumber)
    }

    override fun invoke(assetId: Any?, proceedToSubscription: Any?, backToContentDetails: Any?) {
        val asset = assetId as String
        val proceed = proceedToSubscription as Boolean
        val back = backToContentDetails as Boolean
        val current = navigator.navigationKey.currentDestination?.route.orEmpty()
        when {
            kind != 2 -> back()
            current.startsWith("otp-reset-password/") -> navigator.push(SignInRoutes.resetPassword(asset, proceed, back))
            else -> navigator.push(SignInRoutes.resetPasswordSuccess(asset, proceed, back))
        }
    }

    override fun invoke(assetId: Any?, phoneNumber: Any?, proceedToSubscription: Any?, backToContentDetails: Any?) =
        navigator.push(
            SignInRoutes.otpResetPassword(phoneNumber as String, assetId as String, proceedToSubscription as Boolean, backToContentDetails as Boolean)
        )
}
