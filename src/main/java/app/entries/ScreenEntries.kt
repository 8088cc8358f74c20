/*
 * Each screen comes as a @Composable function and as a plain overload that takes a Composer and
 * change flags. The plain overload runs the composable through composeIn, so code that holds only
 * a Composer can draw the screen. resolveViewModel casts modelClass to a ViewModel class and
 * passes everything to f4.a_2.t0.
 */
package app.entries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.R
import app.callbacks.ScreenCallbacks
import lowered.composeIn
import theme.LocalAppColors

/** The screens the graph's entries show, and the view models they resolve. */
object ScreenEntries {
    /** The [modelClass] view model of [owner], made by [factory] when it has none yet. */
    @Suppress("UNCHECKED_CAST")
    fun resolveViewModel(modelClass: Class<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, composer: Composer): Any =
        f4.a_2.t0(modelClass as Class<ViewModel>, owner, factory, composer)

    /** A screen that offers the way back ([callbacks]' onBack). */
    @JvmName("ContentScreenComposable")
    @Composable
    fun ContentScreen(modifier: Modifier?, callbacks: ScreenCallbacks) {
        // A null modifier falls back to the plain Modifier. The test tag lets UI tests find the
        // screen.
        Column((modifier ?: Modifier).fillMaxSize().padding(24.dp).testTag("content_screen")) {
            // The button's label comes from the cd_arrow_back string in the theme's onBackground
            // colour. A click calls onBack directly.
            TextButton(callbacks::onBack) { Text(stringResource(R.string.cd_arrow_back), color = LocalAppColors.current.onBackground) }
        }
    }

    /**
     * Same screen for callers that pass the composer and its change flags by hand.
     */
    fun ContentScreen(modifier: Modifier?, callbacks: ScreenCallbacks, composer: Composer, changed: Int) =
        composeIn(composer, changed) { ContentScreen(modifier, callbacks) }

    /** The password was reset: the user goes on ([onContinue]). */
    @JvmName("SuccessScreenComposable")
    @Composable
    fun SuccessScreen(onContinue: () -> Any?) {
        val colors = LocalAppColors.current
        // Title and button are spaced 16dp apart. The screen is tagged for tests.
        Column(Modifier.fillMaxSize().padding(24.dp).testTag("reset_password_success"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.reset_password_title), color = colors.onBackground)
            // Wrapped in a lambda because onContinue returns a value that the button's Unit
            // callback can't take. That value is dropped.
            TextButton({ onContinue() }, Modifier.testTag("reset_password_success_continue")) { Text(stringResource(R.string.done)) }
        }
    }

    /**
     * Plain overload of SuccessScreen, run through composeIn.
     */
    fun SuccessScreen(onContinue: () -> Any?, composer: Composer, changed: Int) = composeIn(composer, changed) { SuccessScreen(onContinue) }
}
