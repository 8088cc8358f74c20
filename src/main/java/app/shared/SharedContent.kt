package app.shared

import androidx.compose.runtime.Composer
import app.ui.compose.UiLambda

/**
 * A graph destination's content ("more", onboarding, account settings), chosen by its first
 * argument: 1 the More screen, 2 the on-boarding and 18 the account settings, drawn by UiLambda's
 * kind over the other two arguments; any other kind the destination's screen.
 */
class SharedContent(vararg args: Any?) : app.navigation2.DestinationContent(*args) {
    private val kind = args[0] as Int
    private val first = args.getOrNull(1)
    private val second = args.getOrNull(2)

    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        when (kind) {
            1, 2, 18 -> UiLambda(kind, first, second).invoke(entry, composer, 0)
            else -> super.invoke(scope, entry, composer, changed)
        }
    }
}
