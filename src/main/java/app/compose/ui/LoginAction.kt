/*
 * Wraps a callback that takes an Action into a no-argument handler that always passes
 * Action.Login.
 */
package app.compose.ui

import app1001.common.domain.model.Action

class LoginAction(private val onLogin: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onLogin(Action.Login)
    }
}
