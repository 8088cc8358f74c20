/*
 * A loading overlay with an optional time limit. The timedOut flag is remembered per value of show
 * and set by a delayed effect. The indicator draws only while show is true and that timer has not
 * fired.
 */
package app.ui.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.delay
import lowered.composeIn
import theme.LocalAppColors

/** The main screen's loading indicator. */
object AppUtils {
    /** While [show], a progress indicator over the content, for at most [timeoutMillis] (0: no limit). */
    fun showLoading(padding: PaddingValues, show: Boolean, timeoutMillis: Long, composer: Composer, changed: Int) = composeIn(composer) {
        // Keyed on show, so each new showing starts with timedOut false. Going true, false, true
        // restarts the limit.
        var timedOut by remember(show) { mutableStateOf(false) }
        // With timeoutMillis of 0 or less no timer starts, and the indicator stays as long as show
        // does. With 5000 it hides after 5 s even if show is still true.
        if (show && timeoutMillis > 0) LaunchedEffect(show) { delay(timeoutMillis); timedOut = true }
        if (show && !timedOut) {
            Box(Modifier.padding(padding).fillMaxSize().testTag("main_loading"), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = LocalAppColors.current.accent)
            }
        }
    }
}
