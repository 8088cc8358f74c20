package app.startup

import androidx.compose.runtime.State
import app.controller.ScreenController

/** The action a state screen remembers: hand the current state to its controller. */
class StartupActions(private val kind: Int, private val controller: ScreenController?, private val state: State<Any?>) : () -> Unit {
    override fun invoke() {
        controller?.onAction(state.value)
    }
}
