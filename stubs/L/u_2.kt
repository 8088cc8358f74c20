// Stands in for the R8-renamed splash-screen implementation of androidx.core.splashscreen (install as U, keep-on-screen condition as h0).
package L

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

open class u_2(private val activity: Activity) {
    private var splashScreen: SplashScreen? = null

    fun U() {
        splashScreen = activity.installSplashScreen()
    }

    /** The splash stays while [condition] answers true. */
    fun h0(condition: () -> Any?) {
        splashScreen?.setKeepOnScreenCondition { condition() == true }
    }
}
