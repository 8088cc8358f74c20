/*
 * Parameterless tracking callbacks selected by eventIndex. The companion holds one shared instance
 * for each event.
 */
package app.activation

import app.ui.common.getAnalyticsTracker

class LoginScreenEventLambda(

    private val eventIndex: Int

) : () -> Unit {

    companion object {
        val loginMainScreen = LoginScreenEventLambda(0)
        val appLaunchFirstTime = LoginScreenEventLambda(1)
    }

    override fun invoke() {
        // 0 tracks login_main_screen, and any other index tracks app_launch_first_time.
        when (eventIndex) {
            0 -> getAnalyticsTracker()
                .trackEvent("login_main_screen")
            else -> getAnalyticsTracker()
                .trackEvent("app_launch_first_time")
        }
    }
}
