package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.startup.StartupErrorContent
import app.startup.StartupErrorHost
import theme.LocalAppColors

/** Full screens for errors. */
object ErrorScreens {
    /**
     * The screen shown when the app cannot start: the icon, title and message, and the retry
     * button; its body is StartupErrorContent's first variant, and StartupErrorHost redraws it.
     */
    @Suppress("UNCHECKED_CAST")
    fun ErrorScreen(
        iconRes: Int, title: String?, message: String?, retryLabel: String?, retryEnabled: Boolean, onRetry: (() -> Unit)?,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1_412_316_523)
        lowered.composeIn(restart) { Content(iconRes, title, message, retryLabel, retryEnabled, onRetry) }
        restart.endRestartGroup()?.updateScope(
            StartupErrorHost(iconRes, title, message, retryLabel, retryEnabled, onRetry, changed) as (Composer, Int) -> Unit
        )
    }

    /** The error screen's body, for composable callers. */
    @Composable
    fun Content(iconRes: Int, title: String?, message: String?, retryLabel: String?, retryEnabled: Boolean, onRetry: (() -> Unit)?) {
        Box(Modifier.fillMaxSize().background(LocalAppColors.current.background).testTag("app_init_error_screen")) {
            StartupErrorContent(iconRes, title, message, retryLabel, onRetry, retryEnabled).invoke(currentComposer, 0)
        }
    }
}
