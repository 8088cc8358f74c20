package app.continuation

import app.flow.cont.DataRepository

/** Finds the item a stream plays through the catalogue in [source]; kind numbers the use case. */
class StreamResolver(val source: DataRepository, val kind: Int) {
    suspend fun resolve(id: String): Any? = source.fetchByIdB(id)

    /** The stream URL of the external stream [externalId]: the URL the source resolves it to. */
    suspend fun resolveStreamUrl(externalId: String): Result<String> = runCatching { resolve(externalId) as String }

    /**
     * Has the server verify a store purchase through [source]'s five-value write; a failure the
     * source answers (the catalogue serves no such write) fails the verification.
     */
    suspend fun verifyPurchase(productId: String, purchaseTime: String, purchaseToken: String, orderId: String, signature: String): Result<Any?> =
        runCatching { source.saveBatch(productId, purchaseTime, purchaseToken, orderId, signature).let { if (it is Result<*>) it.getOrThrow() else it } }
}
