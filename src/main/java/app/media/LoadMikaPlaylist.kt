/*
 * Fetches a playlist by id from the continue-watching service and maps the assets of its first
 * playlist entry, returning the mapped result or a logged failure.
 */
package app.media

import app.coroutine.ContinueWatchingService
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class LoadMikaPlaylist(private val container: MainThreadTask, private val playlistId: String)
{
    suspend operator fun invoke(scope: CoroutineScope) =
        try {
            val response = (container.continueWatching.value as ContinueWatchingService).fetchPlaylist(playlistId)

            // A missing first entry or null assets maps an empty list rather than failing.
            Result.success(
                container.mikaAssetMapper.mapAssets(
                    items = response.playlistData.firstOrNull()?.assets.orEmpty(),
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
