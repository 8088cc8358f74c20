package app.main

import androidx.compose.runtime.MutableState
import mobile.app.Mobile1001Activity

/**
 * An action of the launcher activity over one of its UI states, chosen by [kind]: 11 closes what
 * [state] shows (sets it to false).
 */
class ActivityStateAction(
    private val kind: Int,
    private val activity: Mobile1001Activity,
    private val state: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> state.value = false
        }
    }
}
