package app.flow.cont

/**
 * The catalogue reads a facade hands out: whole lists, one item by id, a lookup by two keys
 * (page and section), the current item (the user's active subscriptions, as a Result); and the
 * item writes its continuation frames (DataRepositoryResumeG, H, I, L, M) stand for.
 */
interface DataRepository {
    suspend fun fetchAllA(): Any?
    suspend fun fetchAllB(): Any?
    suspend fun fetchLookup(a: String, b: String): Any?
    suspend fun fetchLookupAlt(a: String, b: String): Any?
    suspend fun fetchLookupOther(a: String, b: String): Any?
    suspend fun fetchCurrent(): Any?
    suspend fun fetchByIdA(id: String): Any?
    suspend fun fetchByIdB(id: String): Any?
    suspend fun syncItems(): Any?
    suspend fun removeItem(id: String?): Any?
    suspend fun updateItem(item: Any?): Any?
    suspend fun flushItems(): Any?
    suspend fun saveBatch(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): Any?
}
