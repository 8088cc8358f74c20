package app.login

import app.ui.common.getAnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/** Reports the sign-in page opened (login_main_screen), with whether a subscription follows it. */
class LoginEntryEffect(private val proceedToSubscription: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getAnalyticsTracker().track { event ->
            event.name = "login_main_screen"
            event.put("proceedToSubscription", proceedToSubscription)
        }
    }
}

/** Leaving the sign-in page: reported (with [proceedToSubscription]) before [onExit] runs. */
class LoginBackAction(
    private val proceedToSubscription: Boolean,
    private val onExit: () -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        getAnalyticsTracker().track { event ->
            event.name = "login.back"
            event.put("proceedToSubscription", proceedToSubscription)
        }
        onExit()
    }
}
