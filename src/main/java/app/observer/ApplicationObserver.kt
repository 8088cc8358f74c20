package app.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

/** The player's state as the rest of the app follows it. */
class PlayerStateHolder {
    val states = MutableStateFlow<Any?>(null)

    /** Calls [onState] with each player state, from the current one on. */
    suspend fun observeState(onState: (Any) -> Unit) = states.filterNotNull().collect { onState(it) }
}

/** Whether the app is in the foreground, and the player's state. */
data class ApplicationState(
    val isForeground: Boolean = false,
    val playerStateVModel: PlayerStateHolder = PlayerStateHolder(),
)

/**
 * Follows the process lifecycle (the Application registers it with ProcessLifecycleOwner): the
 * app comes to the foreground on start and leaves it on stop. There is one per process.
 */
class ApplicationObserver : DefaultLifecycleObserver {
    val state = MutableStateFlow(ApplicationState())

    override fun onStart(owner: LifecycleOwner) {
        state.update { it.copy(isForeground = true) }
    }

    override fun onStop(owner: LifecycleOwner) {
        state.update { it.copy(isForeground = false) }
    }

    companion object {
        @JvmStatic
        val instance: ApplicationObserver by lazy { ApplicationObserver() }
    }
}
