package app.store

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [block] once for each source registered with the player, side by side: a source added
 * later gets its own run, and a source's run is cancelled when the source leaves. Suspends until
 * the caller is cancelled.
 */
suspend fun SetComposingRegionCommand.forEachSource(block: suspend (String) -> Unit) {
    coroutineScope {
        val runs = mutableMapOf<String, Job>()
        sourceIds.collect { ids ->
            (runs.keys - ids.toSet()).forEach { runs.remove(it)?.cancel() }
            ids.filter { it !in runs }.forEach { sourceId -> runs[sourceId] = launch { block(sourceId) } }
        }
    }
}
