/*
 * Fetches a page of assets for a query and page key from the continue-watching service and maps
 * each returned item to an episode inside a Result; any throwable becomes a logged failure.
 */
package app.media

import app.coroutine.ContinueWatchingService
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class LoadMikaAssets(
    private val container: MainThreadTask,
    private val query: String,
    private val pageKey: String,
)
{
    suspend operator fun invoke(scope: CoroutineScope) =
        try {
            val continueWatching = container.continueWatching.value as ContinueWatchingService
            // Every item is mapped and kept; an empty item list yields a successful empty list,
            // not a failure.
            Result.success(
                continueWatching.fetchAssets(query, pageKey)
                    .mikaAssetsItem
                    .map
                    {
                        container.mikaAssetMapper.toEpisode(it)
                    }
            )
        } catch (e: Throwable) {
            try {
                Timber.tag("runCatchingWithLog")
                Timber.e(e, "Error: %s", e.message)
                Result.failure(e)
            } catch (logFailure: Throwable) {
                Result.failure(logFailure)
            }
        }
}
