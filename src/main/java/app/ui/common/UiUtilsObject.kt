package app.ui.common

import android.view.Window
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.R
import lowered.composeIn
import androidx.core.view.WindowCompat
import app.analytics.AnalyticsTracker
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Show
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

    /** A show's line under its title: how many seasons it has; empty for none. */
    @Composable
    fun subtitleText(show: Show): String =
        if (show.seasons.isEmpty()) "" else stringResource(R.string.number_of_seasons, show.seasons.size)

    /** [asset]'s genres, comma separated (blank ones left out). */
    fun genresText(asset: MediaAsset): String = asset.genres.map { it.name.trim() }.filter { it.isNotEmpty() }.joinToString(", ")

    /** [asset]'s credits: its cast, comma separated. */
    fun creditsText(asset: MediaAsset): String = castNames(asset).trim().trim(',').trim()

    /** When [asset] came out, as the catalogue gives it (a year); empty for none. */
    fun releaseText(asset: MediaAsset): String = asset.publishDateRaw.takeIf { it != "0" }.orEmpty()

    /** [asset]'s age ratings, comma separated (blank ones left out). */
    fun ratingText(asset: MediaAsset): String =
        asset.parentalRatings.map { it.rating.ifEmpty { it.brand } }.filter { it.isNotBlank() }.joinToString(", ")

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
