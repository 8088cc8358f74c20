package app.continuation

import app.flow.cont.DataRepository

/** Finds the item a stream plays through the catalogue in [source]; kind numbers the use case. */
class StreamResolver(val source: DataRepository, val kind: Int) {
    suspend fun resolve(id: String): Any? = source.fetchByIdB(id)

    /** The stream URL of the external stream [externalId]: the URL the source resolves it to. */
    suspend fun resolveStreamUrl(externalId: String): Result<String> = runCatching { resolve(externalId) as String }
}
