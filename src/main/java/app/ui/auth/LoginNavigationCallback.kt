package app.ui.auth

import app.main.ContentNavigator

/** A sign-in screen's navigation, chosen by [kind]: 3 opens the route it is given. */
class LoginNavigationCallback(private val navigator: ContentNavigator, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(route: Any?) {
        when (kind) {
            3 -> navigator.push(route.toString())
        }
    }
}
