/*
 * A composable function object that dispatches on kind: kinds 0 to 2, kind 4 and any other value
 * forward content to a screen composable with changedFlags bit 1 set, while kind 3 draws an
 * ActionButton directly and can skip.
 */
package app.splash

import androidx.compose.runtime.Composer
import app.runtime.RecomposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import app.buttons.ActionButton
import app.labels.ButtonContentLambda
import app.screens.ActionBox
import app.screens.ActionContent
import app.screens.ActionLayout
import app.screens.ActionScreen
import app.views.ActionView

/** Composables taking a callback, selected by [kind]. */
internal class SplashScreenLambda(
    private val changedFlags: Int,
    private val kind: Int,
    private val content: () -> Unit,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            0 -> ActionScreen(content, composer, updateChangedFlags(changedFlags or 1))
            1 -> ActionContent(content, composer, updateChangedFlags(changedFlags or 1))
            2 -> ActionView(content, composer, updateChangedFlags(changedFlags or 1))
            3 -> {
                // Skips when nothing changed; otherwise draws the button with its content.
                if ((changed and 0xb) == 2 && composer!!.skipping) {
                    // Reached when changed masked with 0xb equals 2 and the composer is skipping,
                    // for example with changed 2 or 6 but not 3. composer!! is evaluated only
                    // after the mask test passes.
                    composer.skipToGroupEnd()
                } else {
                    val m: Modifier = androidx.compose.foundation.layout.a_2.j(Modifier, 24f, 12f)
                    // Here changedFlags goes to ButtonContentLambda with kind 2 instead of going
                    // through updateChangedFlags as it does in the other kinds.
                    val buttonContent = d0.b_2.c(699336010, composer, ButtonContentLambda(changedFlags, 2))
                    ActionButton(content, m, null, buttonContent, composer, 805306416, 508)
                }
            }
            4 -> ActionBox(content, composer, updateChangedFlags(changedFlags or 1))
            else -> ActionLayout(content, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
