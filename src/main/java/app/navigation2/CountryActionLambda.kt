/*
 * Turns a navigation callback and an integer selector into a no-argument function, so one class
 * can act as several click handlers. Calling it maps the selector to one or two header events and
 * passes them to the callback.
 */
package app.navigation2

import app.header.AccountOpened
import app.header.HelpOpened
import app.header.LoginClicked
import app.header.LogoutClicked
import app.header.MenuClosed
import app.header.MenuToggled
import app.header.ProfileClicked
import app.header.SettingsClicked
import app.activation.ActivationEvent

/**
 * Sends a fixed action, or pair of actions, to [navigator]; [kind] picks which.
 */
public class CountryActionLambda(
    public val navigator: (ActivationEvent) -> Unit,
    public val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Kinds 0 to 3 send one event, while 4 and 5 send two in a fixed order. Any other value,
        // negatives included, sends LogoutClicked.
        when (kind) {
            0 -> navigator.invoke(LoginClicked)
            1 -> navigator.invoke(MenuClosed)
            2 -> navigator.invoke(ProfileClicked)
            3 -> navigator.invoke(SettingsClicked)
            // MenuClosed reaches the navigator before AccountOpened.
            4 -> {
                navigator.invoke(MenuClosed)
                navigator.invoke(AccountOpened)
            }
            5 -> {
                navigator.invoke(MenuToggled)
                navigator.invoke(HelpOpened)
            }
            else -> navigator.invoke(LogoutClicked)
        }
    }
}
