package app.media

import app1001.common.domain.model.Asset

/**
 * The catalogue's asset queries for the signed-in user (carousels by featured slot and release
 * year, pages, single assets, search, genre, tag, series). The code names no endpoint for any of
 * them, so each answers a failure.
 */
class AssetRemoteSource {
    private fun <T> unavailable(what: String): Result<T> =
        Result.failure(UnsupportedOperationException("the gateway has no endpoint for $what"))

    suspend fun getCarouselAssets(userId: String, rawFeaturedSlot: String, releaseYearFilter: String): Result<List<Any?>> =
        unavailable("carousel assets")

    suspend fun fetchPagedAssets(lastDocumentId: String, pageSize: Int, pageIndex: Int): Result<List<Asset>> =
        unavailable("asset pages")

    suspend fun fetchAssetsById(assetId: String): Result<Asset> = unavailable("assets by id")

    suspend fun fetchAssetsByQuery(searchQuery: String, assetType: String): Result<List<Asset>> =
        unavailable("asset searches")

    suspend fun fetchAssetsByGenre(genre: String): Result<List<Asset>> = unavailable("assets by genre")

    suspend fun getFilteredAssets(userId: String, rawFeaturedSlot: String, releaseYearFilter: String): Result<List<Any?>> =
        unavailable("filtered assets")

    suspend fun getAssetsPage(userId: String, featuredSlot: String, pageCursor: String): Result<List<Any?>> =
        unavailable("featured asset pages")

    suspend fun fetchAssetsByTag(tag: String): Result<List<Asset>> = unavailable("assets by tag")

    suspend fun fetchAssetsBySeries(seriesTitle: String): Result<List<Asset>> = unavailable("assets by series")
}
