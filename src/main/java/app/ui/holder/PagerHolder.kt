package app.ui.holder

import androidx.compose.runtime.MutableState

/** Clears the message that [state] holds (mode 4: the popup banner was dismissed). */
class PagerHolder(private val state: MutableState<*>, private val mode: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
