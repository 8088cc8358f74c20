package state

import app.store.SetComposingRegionCommand
import kotlinx.coroutines.flow.filterNotNull

/** Hands each active source id of the player-wide state to [collector], the current one first. */
suspend fun SetComposingRegionCommand.monitor(collector: suspend (String) -> Unit) {
    activeSourceId.filterNotNull().collect { collector(it) }
}
