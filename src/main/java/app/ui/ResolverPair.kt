package app.ui

import app.lifecycle.Disposable
import app.scope.AppCoroutineScope
import app.poster.PlayerFlagHandler
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import k7.u
import k7.x
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Whether the player's own UI shows: a linear ad that asks for the UI shows it, any other ad
 * hides it, and the end of a break shows it again. Each value of [flag] goes to [action] while
 * [scope] runs, until disposed. The flag starts shown.
 */
class ResolverPair(
    scope: AppCoroutineScope,
    val player: Player?,
    val action: suspend (Boolean) -> Any?,
) : Disposable {
    val flag = MutableStateFlow(true)

    val resolver: StateFlow<Boolean> get() = flag

    private val handlers = listOf(
        PlayerEvent.AdBreakFinished::class to PlayerFlagHandler(this, 0),
        PlayerEvent.AdBreakStarted::class to PlayerFlagHandler(this, 1),
        PlayerEvent.AdStarted::class to PlayerFlagHandler(this, 2),
    )

    private val job = scope.launch { flag.collect { action(it) } }

    init {
        player?.let { handlers.forEach { (eventClass, handler) -> it.x(eventClass, handler) } }
    }

    override fun dispose() {
        job.cancel()
        player?.let { handlers.forEach { (eventClass, handler) -> it.u(eventClass, handler) } }
    }
}
