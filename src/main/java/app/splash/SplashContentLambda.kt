/*
 * Kind 0 calls SplashStateScreen and every other kind calls SplashStateContent, each with the same
 * captured state, callback and composer.
 */
package app.splash

import androidx.compose.runtime.Composer
import app.runtime.RecomposeFlags.updateChangedFlags
import app.screens.SplashStateContent
import app.screens.SplashStateScreen

/** Re-invokes a [SplashState] composable with updated change flags, selected by [kind]. */
internal class SplashContentLambda(
    private val splashState: SplashState,
    private val content: () -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            // The incoming changed argument is ignored, and the flags come from the captured
            // changedFlags with bit 1 set, so 4 becomes 5.
            0 -> SplashStateScreen(splashState, content, composer, updateChangedFlags(changedFlags or 1))
            else -> SplashStateContent(splashState, content, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
