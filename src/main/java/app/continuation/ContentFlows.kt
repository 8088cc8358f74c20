/*
 * Builds the flows a movie or season screen observes. A one-shot fetch through the user asset
 * repository is combined with per-user data taken from the account's user flow and with download
 * state. A merge function then folds the latest value of each source into one result. refresh
 * re-syncs the asset lists on its own, and the observe methods never call it.
 */
package app.continuation

import app.compat.ValueHolder
import app.flow.cont.AssetListSyncCoroutine
import app.flow.cont.ContentIdTransform
import app.flow.cont.MappedFlow
import app.flow.cont.UserAssetRepository
import app.select.SelectedIdFlow
import app.ui.callback.CollectingFlow
import repository.AccountRepositoryImpl
import repository.ContentRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

class ContentFlows(
    val domainSource: ContentRepositoryImpl,
    val contentRepository: UserAssetRepository,
    val sessionManager: ValueHolder,
    // Only tells variants apart; every variant is built the same way.
    kind: Int,
) {
    /** Reads the signed-in user's favourites and watch history from the account into local storage again. */
    suspend fun refresh() = AssetListSyncCoroutine(contentRepository)()

    fun observeMovie(movieId: String): Flow<Any?> {
        val fetchMovie = CollectingFlow(MovieFetchCollector(this, movieId))
        val source = domainSource
        // transformLatest cancels the lookup for the previous user when the account's user flow
        // emits again, so a stale user's data is dropped; the cast throws if the account
        // repository is another implementation.
        val userData = MappedFlow((source.accountRepository as AccountRepositoryImpl).userFlow, 5)
            .transformLatest(ContentIdTransform(null, source, movieId, 2))
        val isDownloading = source.observeIsDownloading(movieId)
        val holder = sessionManager.value as ValueHolder
        val downloadItem = SelectedIdFlow(holder.value as fe.X_2<*>, movieId, 1)
        // combine waits until all four sources have emitted once, then reruns MovieMergeFunction
        // whenever any of them emits, passing the values in exactly this argument order.
        return fe.d0_2.m(
            combine(
                fetchMovie,
                userData,
                isDownloading,
                downloadItem,
                MovieMergeFunction(),
            ),
        )
    }

    fun observeSeason(
        showId: String,
        seasonId: String,
        forceFetchFromNetwork: Boolean,
    ): Flow<Any?> {
        // forceFetchFromNetwork travels only into the fetch collector; the account and selection
        // sources ignore it.
        val fetchSeason: Flow<Any?> = CollectingFlow(SeasonFetchCollector(this, showId, seasonId, forceFetchFromNetwork))
        val source = domainSource
        val accountState: Flow<Any?> =
            MappedFlow((source.accountRepository as AccountRepositoryImpl).userFlow, 4)
                .transformLatest(ContentIdTransform(null, source, showId, 1))
        val holder = sessionManager.value as ValueHolder
        return fe.d0_2.m(
            combine(
                fetchSeason,
                accountState,
                SelectedIdFlow(holder.value as fe.X_2<*>, showId, 0),
                MovieShowCombiner(0),
            ),
        )
    }
}
