package app.ui.common

import android.view.Window
import androidx.core.view.WindowCompat
import app.analytics.AnalyticsTracker
import timber.log.Timber

/**
 * What the screens reach through UiUtils: the app's analytics tracker, error reports and the
 * status bar.
 */
object UiUtils {
    @JvmStatic fun getAnalyticsTracker(): AnalyticsTracker = AnalyticsTracker.instance

    fun analyticsTracker(): AnalyticsTracker = AnalyticsTracker.instance

    fun analytics(): AnalyticsTracker = AnalyticsTracker.instance

    fun reportException(error: Throwable) = Timber.e(error)

    /** Draws the app under a transparent status bar; light icons on the dark theme when [lightIcons]. */
    fun setStatusBar(window: Window, lightIcons: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !lightIcons
    }
}
