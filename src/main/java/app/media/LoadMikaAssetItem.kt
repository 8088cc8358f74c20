/*
 * Fetches an asset by id from the continue-watching service and maps its first returned item to a
 * movie, wrapping the outcome in a Result.
 */
package app.media

import app.coroutine.ContinueWatchingService
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class LoadMikaAssetItem(private val container: MainThreadTask, private val assetId: String)
{
    suspend operator fun invoke(scope: CoroutineScope) =
        try {
            // first() throws on an empty item list; that, like a failed fetch or cast, ends in the
            // logged failure branch.
            val item =
                (container.continueWatching.value as ContinueWatchingService)
                    .fetchAsset(assetId)
                    .mikaAssetsItem
                    .first()
            Result.success(container.mikaAssetMapper.toMovie(item))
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
