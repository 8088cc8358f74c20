package catalog

import app.coroutine.ApiGatewayService
import app.flow.cont.DataRepository
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse

/**
 * The Mika CMS catalogue through the gateway: lists are playlists, items are assets by content
 * id, lookups are a series' seasons; the current item is the signed-in user's active
 * subscriptions (what the player's SubscriptionLoader reads through ContentFacade.current); the
 * five-value write is a store purchase's verification. The CMS is read-only and the code names no
 * endpoint for the other item writes, so each of them answers a failure.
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
    override suspend fun fetchCurrent(): Any? = runCatching { ActiveSubscriptionResponse(service.fetchSubscriptions().subscriptions) }
    override suspend fun fetchByIdA(id: String): Any? = service.fetchMika("mika/api/assets", mapOf("filters[contentId][\$eq]" to id))
    override suspend fun fetchByIdB(id: String): Any? = service.fetchMika("mika/api/assets", mapOf("filters[id][\$eq]" to id))
    override suspend fun syncItems(): Any? = unavailable("syncing items")
    override suspend fun removeItem(id: String?): Any? = unavailable("removing items")
    override suspend fun updateItem(item: Any?): Any? = unavailable("updating items")
    override suspend fun flushItems(): Any? = unavailable("flushing items")
    /** The one five-value write: a store purchase (product, time, token, order, signature) for the server to verify. */
    override suspend fun saveBatch(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): Any? =
        runCatching { service.verifyPurchase(a as String, b as String, c as String, d as String, e as String) }

    private fun unavailable(what: String): Result<Any?> =
        Result.failure(UnsupportedOperationException("the Mika CMS has no endpoint for $what"))
}
