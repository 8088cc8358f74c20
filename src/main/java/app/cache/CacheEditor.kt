package app.cache

/** An entry of the cache, by [key]. */
class CacheEntry(val key: String)

/** What an entry held when it was read. */
class CacheSnapshot(val entry: CacheEntry)

/** Entries by key; an entry can be read once its edit completed. */
class EntryCache {
    private val committed = HashMap<String, CacheSnapshot>()

    /** A snapshot of the entry [key], null when there is none. */
    fun get(key: String): CacheSnapshot? = synchronized(this) { committed[key] }

    internal fun commit(entry: CacheEntry) {
        synchronized(this) { committed[entry.key] = CacheSnapshot(entry) }
    }
}

/** Writes [entry] of [cache]: [complete] with success makes it readable, without drops the edit. */
class CacheEditor(val cache: EntryCache, val entry: CacheEntry) {
    fun complete(success: Boolean) {
        if (success) cache.commit(entry)
    }
}
