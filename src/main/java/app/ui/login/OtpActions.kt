package app.ui.login

import app.main.ContentNavigator
import app.ui.common.getAnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/** Reports the one-time code page opened (otp_validation_screen), with whether a subscription follows it. */
class OtpLaunchEffect(private val proceedToSubscription: Boolean, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getAnalyticsTracker().track { event ->
            event.name = "otp_validation_screen"
            event.put("proceedToSubscription", proceedToSubscription)
        }
    }
}

/**
 * Signed in by the code: leaves the sign-in graph, back to the details of [assetId] when
 * [backToContentDetails], or on to the subscription when [proceedToSubscription].
 */
class OtpSuccessAction(
    private val proceedToSubscription: Boolean,
    private val navigator: ContentNavigator,
    private val assetId: String,
    private val backToContentDetails: Boolean,
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStackTo("sign-in_destination", true)
        if (proceedToSubscription) navigator.push("subscription_destination")
    }
}

/** Leaving the code page: reported (with [proceedToSubscription]) before going back. [kind] 1 is the code page's back. */
class OtpBackAction(
    private val proceedToSubscription: Boolean,
    private val navigator: ContentNavigator,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        getAnalyticsTracker().track { event ->
            event.name = "otp.back"
            event.put("proceedToSubscription", proceedToSubscription)
        }
        navigator.upPress()
    }
}
