package app.ui.state

import androidx.compose.runtime.MutableState

/** A click on a state, chosen by [kind]: 21 flips an on/off state. */
class StateClickAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> state.value = state.value != true
        }
    }
}
