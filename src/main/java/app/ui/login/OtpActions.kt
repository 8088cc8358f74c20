package app.ui.login

import app.navigation.LoginNavigator
import app.navigation.Navigator
import app.navigation.auth.RouteArgs
import app.navigation2.SignInNavigatorAction
import app.signin.SignInRoutes
import app.ui.common.getAnalyticsTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The code entry's callbacks, bound to the sign-in navigation.

/** Reports, when the code entry opens on the way to subscribing, that the subscription offer is under way. */
class OtpLaunchEffect(
    private val proceedToSubscription: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (proceedToSubscription) getAnalyticsTracker().track(RouteArgs.SUBSCRIPTION_SHOWN)
    }
}

/** The code was right: the sign-in finishes with the route's asset and flags (as SignInNavigatorAction kind 2). */
class OtpSuccessAction(
    private val proceedToSubscription: Boolean,
    private val navigator: Navigator,
    private val assetId: String,
    private val backToContentDetails: Boolean,
) : () -> Unit {
    override fun invoke() = SignInNavigatorAction(navigator, 2).invoke(assetId, proceedToSubscription, backToContentDetails)

    /** The signed-in account has no password: the sign-in goes on to create one, with the same asset and flags. */
    fun createPassword() = navigator.push(SignInRoutes.createPassword(assetId, proceedToSubscription, backToContentDetails))
}

/** Leaves the code entry; on the way to subscribing, the offer is reported left first. */
class OtpBackAction(
    private val proceedToSubscription: Boolean,
    private val navigator: LoginNavigator,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : () -> Unit {
    override fun invoke() {
        if (proceedToSubscription) getAnalyticsTracker().track(RouteArgs.SUBSCRIPTION_HIDDEN)
        navigator.pop()
    }
}
