package app.ui

import app.lifecycle.Disposable
import app.scope.AppCoroutineScope
import com.bitmovin.player.api.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Whether the player's own UI shows: each value of [flag] goes to [action] while [scope] runs,
 * until disposed. The flag starts shown.
 */
class ResolverPair(
    scope: AppCoroutineScope,
    val player: Player?,
    val action: suspend (Boolean) -> Any?,
) : Disposable {
    val flag = MutableStateFlow(true)

    val resolver: StateFlow<Boolean> get() = flag

    private val job = scope.launch { flag.collect { action(it) } }

    override fun dispose() = job.cancel()
}
