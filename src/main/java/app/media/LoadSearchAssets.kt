/*
 * Queries the search API's searchAssets call, orders the items, maps each to a media asset and
 * returns the list as a Result, logging and returning any throwable as a failure.
 */
package app.media

import app.support.ViewComparators
import app1001.common.domain.model.MediaAsset
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class LoadSearchAssets(
    private val container: MainThreadTask,
    private val query: String,
    private val pageKey: String,
    private val filter: String,
)
{
    suspend operator fun invoke(scope: CoroutineScope): Result<List<MediaAsset>>
    {
        return try {
            val assets = container.searchApi.value.searchAssets(
                query = query,
                pageKey = pageKey,
                filter = filter,
            ).items
                .sortedWith(ViewComparators(16))
                .mapNotNull {
                    with(container.assetMapper) {
                        // The resizer URL is read from the current config for every item, and
                        // items mapped to null are left out.
                        it.toMediaAsset(container.appConfig.current().services.imageResizerServiceUrl)
                    }
                }
            Result.success(assets)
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
}
