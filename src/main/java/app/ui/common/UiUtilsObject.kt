package app.ui.common

import android.view.Window
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.R
import lowered.composeIn
import androidx.core.view.WindowCompat
import app.analytics.AnalyticsTracker
import app1001.common.domain.model.MediaAsset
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

    /** The first five directors of [asset], comma separated (as UiUtils.kt's MediaAsset.directorNames). */
    fun directorNames(asset: MediaAsset): String = asset.directors.take(5).joinToString(", ")

    /** The first ten producers of [asset], comma separated. */
    fun producerNames(asset: MediaAsset): String = asset.producers.take(10).joinToString(", ")

    /** The first five cast members of [asset], comma separated. */
    fun castNames(asset: MediaAsset): String = asset.casts.take(5).joinToString(", ")

    /** The provider of [asset]. */
    fun providerName(asset: MediaAsset): String = asset.provider

    /** Draws the app under a transparent status bar; light icons on the dark theme when [lightIcons]. */
    fun setStatusBar(window: Window, lightIcons: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !lightIcons
    }

    /** The back icon button: a click runs [onClick]. */
    fun CallbackIcon(onClick: () -> Any?, composer: Composer, changed: Int) = composeIn(composer, changed) {
        IconButton({ onClick() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.cd_arrow_back)) }
    }
}
