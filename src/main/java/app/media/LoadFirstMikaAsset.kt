/*
 * Fetches one asset by id from the continue-watching service and maps the first of its returned
 * items to an episode, wrapped in a Result.
 */
package app.media

import app.coroutine.ContinueWatchingService
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class LoadFirstMikaAsset(private val container: MainThreadTask, private val assetId: String)
{
    suspend operator fun invoke(scope: CoroutineScope) =
        try {
            // first() throws when the item list is empty, so an empty response becomes a logged
            // failure.
            Result.success(
                container.mikaAssetMapper.toEpisode(
                    (container.continueWatching.value as ContinueWatchingService).fetchAsset(assetId).mikaAssetsItem.first()
                )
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
