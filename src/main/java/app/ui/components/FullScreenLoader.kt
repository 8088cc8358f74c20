/*
 * Covers the whole screen with a half-transparent black layer and a centred spinner.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/** A spinner over the whole screen, dimming what lies below it. */
@Composable
fun FullScreenLoader() {
    // Black at alpha 0.5 dims the content beneath by half, and the test tag lets tests find the
    // overlay.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).testTag("full_screen_loader"), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
