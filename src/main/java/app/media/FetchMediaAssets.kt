/*
 * Runs one search through the container's search API, orders the returned items, maps them to
 * media assets and wraps the list in a Result. Any throwable from the lookup, cast, sort or
 * mapping is logged and returned as a failure rather than thrown.
 */
package app.media

import app.search.SearchApi
import app.support.ViewComparators
import app1001.common.domain.model.MediaAsset
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class FetchMediaAssets(private val container: MainThreadTask, private val query: String, private val pageKey: String, private val filter: String)
{
    suspend operator fun invoke(scope: CoroutineScope): Result<List<MediaAsset>>
    {
        return try {
            val response = (container.searchApi.value as SearchApi).search(
                query = query,
                pageKey = pageKey,
                filter = filter,
            )
            // Items whose mapping yields null are dropped, so the list can be shorter than the
            // response.
            val assets = response.items
                .sortedWith(ViewComparators(15))
                .mapNotNull { asset ->
                    with(container.assetMapper) {
                        asset.toMediaAsset(container.appConfig.current().services.imageResizerServiceUrl)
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
