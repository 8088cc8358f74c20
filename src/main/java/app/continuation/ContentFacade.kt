/*
 * Forwards each public call to one repository method, chosen by kind. The private wrappers only
 * delegate to repo. Each operation reads kind on its own, so one kind value can pick the A variant
 * of one operation and the fallback of another. sync re-runs fetchAll, so it follows the same
 * rule.
 */
package app.continuation

import app.flow.cont.DataRepository

public class ContentFacade(
    private val repo: DataRepository,
    // Selects which repository call each method delegates to.
    private val kind: Int,
) {
    private suspend fun fetchAllA(): Any? {
        return repo.fetchAllA()
    }

    private suspend fun fetchAllB(): Any? {
        return repo.fetchAllB()
    }

    private suspend fun fetchLookupOther(a: String, b: String): Any? {
        return repo.fetchLookupOther(a, b)
    }

    private suspend fun fetchLookupAlt(a: String, b: String): Any? {
        return repo.fetchLookupAlt(a, b)
    }

    private suspend fun fetchLookup(a: String, b: String): Any? {
        return repo.fetchLookup(a, b)
    }

    private suspend fun fetchCurrent(): Any? {
        return repo.fetchCurrent()
    }

    private suspend fun fetchByIdA(id: String): Any? {
        return repo.fetchByIdA(id)
    }

    private suspend fun fetchByIdB(id: String): Any? {
        return repo.fetchByIdB(id)
    }

    /**
     * For example, kind 2 uses fetchLookup and kind 5 uses fetchLookupAlt. Kinds 0 and 1, like any
     * other value, fall to fetchLookupOther.
     */
    public suspend fun lookup(a: String, b: String): Any? = when (kind) {
        2 -> fetchLookup(a, b)
        5 -> fetchLookupAlt(a, b)
        else -> fetchLookupOther(a, b)
    }

    /**
     * current ignores kind, so every variant reads fetchCurrent.
     */
    public suspend fun current(): Any? = fetchCurrent()

    /**
     * Only kind 0 picks fetchAllA; 1, 2, 5 and the rest use fetchAllB.
     */
    public suspend fun fetchAll(): Any? = when (kind) {
        0 -> fetchAllA()
        else -> fetchAllB()
    }

    /** Reads the playback data again (after the connection came back). */
    public suspend fun sync(): Any? = fetchAll()

    /**
     * Only kind 1 reaches fetchByIdA. Kind 0, which gets fetchAllA above, still uses fetchByIdB
     * here.
     */
    public suspend fun fetchById(id: String): Any? = when (kind) {
        1 -> fetchByIdA(id)
        else -> fetchByIdB(id)
    }
}
