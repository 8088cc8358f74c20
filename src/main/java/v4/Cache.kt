package v4

import java.util.concurrent.ConcurrentHashMap

/** The in-memory cache of catalogue responses, by key. */
class LocalCache {
    val entries = ConcurrentHashMap<String, Any>()
}

/** Stores and finds cached values in the local cache. */
class CacheStore(val localCache: LocalCache) {
    fun get(key: String): Any? = localCache.entries[key]

    fun put(key: String, value: Any) {
        localCache.entries[key] = value
    }

    fun clear() = localCache.entries.clear()
}

class CacheReader(val cacheStore: CacheStore) {
    fun read(key: String): Any? = cacheStore.get(key)
}

class CacheWriter(val cacheReader: CacheReader) {
    fun write(key: String, value: Any) = cacheReader.cacheStore.put(key, value)
}
