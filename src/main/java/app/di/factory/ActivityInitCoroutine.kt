package app.di.factory

import kotlinx.coroutines.CoroutineScope
import mobile.app.Mobile1001Activity

/** The coroutine the activity launches last in onCreate. */
class ActivityInitCoroutine(private val activity: Mobile1001Activity) : suspend (CoroutineScope) -> Unit {
    /**
     * Only starts the install referrer on the activity.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.startInstallReferrer()
    }
}
