package app.ui.date

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Base of the screens' view models. Each subclass holds its own state under its own name; the
 * base carries what screens reach through this type: the one-off effects a view model sends
 * ([sendEffect]) for its screen to collect once each ([events]).
 */
abstract class MovieFlow : ViewModel() {

    private val effects = Channel<Any?>(Channel.BUFFERED)

    /** Effects in the order they were sent; each is delivered to one collector. */
    val events: Flow<Any?> = effects.receiveAsFlow()

    fun sendEffect(effect: Any?) {
        effects.trySend(effect)
    }

    /** Runs [block] in the view model's scope. */
    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    companion object {
        /** The offset whose anchor holds [value], or null when no anchor does. */
        fun findAnchor(value: Any?, anchors: Map<Float, Any?>): Float? =
            anchors.entries.firstOrNull { it.value == value }?.key
    }
}
