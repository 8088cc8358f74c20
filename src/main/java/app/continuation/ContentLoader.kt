package app.continuation

import app.flow.cont.UserAssetRepository
import app.trailer.pageAt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.StreamUrlResponse
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import paging.PagedResult

/** Loads the shows of a category from the catalogue ([contentRepository]), one page at a time; [kind] tells the callers' instances apart. */
class ContentLoader(val contentRepository: UserAssetRepository, val kind: Int) {
    /** The stream address of the asset [mediaId]: the media its catalogue entry names. */
    suspend fun loadAll(mediaId: String): Result<StreamUrlResponse> =
        contentRepository.fetchAssetsById(mediaId).mapCatching { StreamUrlResponse((it as MediaAsset).media) }

    /** The shows of category [categoryId] from [offset]: one page, with more after it when it is full. */
    fun loadShowCategory(categoryId: String, offset: Int): Flow<Result<PagedResult<Any>>> =
        flow { emit(contentRepository.getAssetsPage(categoryId, offset.toString()).map { it.pageAt(offset, contentRepository) }) }

    /**
     * The asset [showId] from the catalogue, once; a show comes with its seasons in order, each with
     * its episodes in order; a failure when it can't be read.
     */
    fun loadShow(showId: String): Flow<Result<Any?>> = flow {
        emit(contentRepository.fetchAssetsById(showId).mapCatching { asset ->
            if (asset !is Show) return@mapCatching asset
            val parts = contentRepository.fetchAssetsBySeries(showId).getOrThrow()
            val episodes = parts.filterIsInstance<Episode>().sortedBy { it.episodeNumber }
            asset.copy(seasons = parts.filterIsInstance<Season>().sortedBy { it.seasonNumber }.map { season ->
                season.copy(episodes = episodes.filter { it.seasonNumber == season.seasonNumber }.map { it.copy(seasonId = season.id) })
            })
        })
    }

    /** The assets of the collection [collectionId] ([language] is the app's language), once, as one page; a failure when they can't be read. */
    fun loadCollection(collectionId: String, language: String): Flow<Result<PagedResult<Any?>>> =
        flow { emit(contentRepository.fetchAssetsByCollection(collectionId).map { PagedResult<Any?>(it) }) }

    /** The episodes of the show [showId] that the user ([profileId], empty for a guest) watched, as local storage keeps them. */
    fun observeProgress(showId: String, profileId: String): Flow<List<Episode>> =
        contentRepository.localDataSource.observeWatchedAssets(profileId.isNotEmpty())
            .map { assets -> assets.filterIsInstance<Episode>().filter { it.showId == showId } }

    /**
     * The episodes of the season [seasonId] of the show [showId], once; a failure when the season
     * can't be read. [previousSeasonId] is the season shown before.
     */
    fun loadSeasonEpisodes(showId: String, seasonId: String, previousSeasonId: String): Flow<List<Episode>> = flow {
        emit((contentRepository.fetchAssetsById(seasonId).getOrThrow() as Season).episodes)
    }
}
