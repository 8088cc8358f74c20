/*
 * Runs FetchMediaAssets on the container's I/O dispatcher and suspends the caller until that
 * search result comes back.
 */
package app.media

import app1001.common.domain.model.MediaAsset
import kotlinx.coroutines.withContext

internal class LoadMediaAssets(private val container: MainThreadTask, private val query: String, private val pageKey: String, private val filter: String)
{
    suspend operator fun invoke(): Result<List<MediaAsset>>
    {
        return withContext(container.ioDispatcher) { FetchMediaAssets(container, query, pageKey, filter)(this) }
    }
}
