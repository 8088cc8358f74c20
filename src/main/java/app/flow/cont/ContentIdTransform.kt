package app.flow.cont

import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.account.UserCredentials
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import repository.ContentRepositoryImpl

/**
 * For each signed-in user ([UserCredentials]) that comes, follows that user's watch data of the
 * content [contentId] in local storage: kind 1 the watched episodes of the show [contentId], any
 * other kind the watched movie [contentId] (null when not watched). [completion] is unused.
 */
class ContentIdTransform(
    private val completion: Any?,
    private val source: ContentRepositoryImpl,
    private val contentId: String,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // As AssetFlowCoroutine: a non-empty user id reads the signed-in user's rows.
        val watched = source.localDataSource.observeWatchedAssets((value as UserCredentials).userId.isNotEmpty())
        collector.emitAll(
            when (kind) {
                1 -> watched.map { assets -> assets.filterIsInstance<Episode>().filter { it.showId == contentId } }
                else -> watched.map { assets -> assets.filterIsInstance<Movie>().firstOrNull { it.id == contentId } }
            }
        )
    }
}
