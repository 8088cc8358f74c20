package player.factories

import kotlinx.coroutines.CoroutineScope

/** Reloads what its loaders hold; refreshes run in [scope]. */
interface LoaderCoordinator {
    val scope: CoroutineScope

    suspend fun refresh()
}
