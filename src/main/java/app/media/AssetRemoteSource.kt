package app.media

import app.coroutine.ApiGatewayService
import app.mika.mapper.MikaAssetMapper
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.common.domain.model.mika.assets.MikaAssetsResponse
import app1001.common.domain.model.mika.assets.MikaProgramsResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * The catalogue's asset queries for the signed-in user (carousels by featured slot and release
 * year, pages, single assets, search, genre, tag, series). The code names no endpoint for them
 * but the search, the single asset and a series' assets (the Mika CMS's assets whose name holds the
 * query, whose content id is the one asked for, or whose series is the one asked for, through [service], mapped by [mapper]), so each other answers
 * a failure.
 */
class AssetRemoteSource(private val service: ApiGatewayService, private val mapper: MikaAssetMapper) {
    private fun <T> unavailable(what: String): Result<T> =
        Result.failure(UnsupportedOperationException("the gateway has no endpoint for $what"))

    suspend fun getCarouselAssets(userId: String, rawFeaturedSlot: String, releaseYearFilter: String): Result<List<Any?>> =
        unavailable("carousel assets")

    suspend fun fetchPagedAssets(lastDocumentId: String, pageSize: Int, pageIndex: Int): Result<List<Asset>> =
        unavailable("asset pages")

    /** The asset whose content id is [assetId] (mika/api/assets?filters[contentId][$eq]={id}); a failure when the catalogue has none. */
    suspend fun fetchAssetsById(assetId: String): Result<Asset> = runCatching {
        val found = service.fetchMika("mika/api/assets", mapOf("filters[contentId][\$eq]" to assetId))
        mapper.mapAssets(json.decodeFromJsonElement<MikaAssetsResponse>(found).data).first()
    }

    /** The assets whose name holds [searchQuery], in the language [assetType] names. */
    suspend fun fetchAssetsByQuery(searchQuery: String, assetType: String): Result<List<Asset>> = runCatching {
        val found = service.fetchMika("mika/api/assets", mapOf("filters[name][\$containsi]" to searchQuery, "locale" to assetType))
        mapper.mapAssets(json.decodeFromJsonElement<MikaAssetsResponse>(found).data)
    }

    /** The catalogue's live channels (its assets of type live). */
    suspend fun fetchChannels(): Result<List<Channel>> = runCatching {
        val found = service.fetchMika("mika/api/assets", mapOf("filters[assetTypeInternal][\$eq]" to "live"))
        json.decodeFromJsonElement<MikaAssetsResponse>(found).data.map {
            Channel(it.contentId, it.name, it.description, mapper.buildImages(it), isFamilySafe = it.familySafe)
        }
    }

    /** The programmes of the channel [channelId] that air between [startTime] and [endTime] (epoch milliseconds), in time order. */
    suspend fun fetchPrograms(channelId: String, startTime: Long, endTime: Long): Result<List<Program>> = runCatching {
        val found = service.fetchMika("mika/api/programs", mapOf(
            "filters[channelId][\$eq]" to channelId, "filters[endTime][\$gt]" to startTime.toString(), "filters[startTime][\$lt]" to endTime.toString()))
        json.decodeFromJsonElement<MikaProgramsResponse>(found).data.map { it.toProgram() }
    }

    private val json = Json { ignoreUnknownKeys = true }

    suspend fun fetchAssetsByGenre(genre: String): Result<List<Asset>> = unavailable("assets by genre")

    suspend fun getFilteredAssets(userId: String, rawFeaturedSlot: String, releaseYearFilter: String): Result<List<Any?>> =
        unavailable("filtered assets")

    suspend fun getAssetsPage(userId: String, featuredSlot: String, pageCursor: String): Result<List<Any?>> =
        unavailable("featured asset pages")

    suspend fun fetchAssetsByTag(tag: String): Result<List<Asset>> = unavailable("assets by tag")

    /** The assets of the series [seriesTitle] (a show's id): its seasons and episodes (mika/api/assets?filters[seriesId][$eq]={id}). */
    suspend fun fetchAssetsBySeries(seriesTitle: String): Result<List<Asset>> = runCatching {
        val found = service.fetchMika("mika/api/assets", mapOf("filters[seriesId][\$eq]" to seriesTitle))
        mapper.mapAssets(json.decodeFromJsonElement<MikaAssetsResponse>(found).data)
    }
}
