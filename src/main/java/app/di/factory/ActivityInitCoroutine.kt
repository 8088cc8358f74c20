package app.di.factory

import mobile.app.Mobile1001Activity

class ActivityInitCoroutine(private val activity: Mobile1001Activity) {
    /**
     * Only starts the install referrer on the activity.
     */
    suspend operator fun invoke() {
        activity.startInstallReferrer()
    }
}
