package app.flow.cont

/**
 * The catalogue reads a facade hands out: whole lists, one item by id, a lookup by two keys
 * (page and section), the current item.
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
}
