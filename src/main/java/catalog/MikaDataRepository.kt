package catalog

import app.coroutine.ApiGatewayService
import app.flow.cont.DataRepository

/**
 * The Mika CMS catalogue through the gateway: lists are playlists, items are assets by content
 * id, lookups are a series' seasons.
 */
class MikaDataRepository(private val service: ApiGatewayService) : DataRepository {
    override suspend fun fetchAllA(): Any? = service.fetchMika("mika/api/playlists", emptyMap())
    override suspend fun fetchAllB(): Any? = service.fetchMika("mika/api/assets", emptyMap())
    override suspend fun fetchLookup(a: String, b: String): Any? =
        service.fetchMika("mika/api/assets", mapOf("filters[seriesId][\$eq]" to a, "filters[assetTypeInternal][\$eq]" to b))
    override suspend fun fetchLookupAlt(a: String, b: String): Any? =
        service.fetchMika("mika/api/playlists", mapOf("filters[playlistId][\$eq]" to a, "populate" to b))
    override suspend fun fetchLookupOther(a: String, b: String): Any? =
        service.fetchMika("mika/api/assets", mapOf("filters[contentId][\$eq]" to a, "locale" to b))
    override suspend fun fetchCurrent(): Any? = service.fetchMika("mika/api/configuration", emptyMap())
    override suspend fun fetchByIdA(id: String): Any? = service.fetchMika("mika/api/assets", mapOf("filters[contentId][\$eq]" to id))
    override suspend fun fetchByIdB(id: String): Any? = service.fetchMika("mika/api/assets", mapOf("filters[id][\$eq]" to id))
}
