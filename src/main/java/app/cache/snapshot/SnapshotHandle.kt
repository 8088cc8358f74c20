package app.cache.snapshot

import app.cache.CacheSnapshot

/** A snapshot read from the cache, handed out; [kind] tells variants apart. */
class SnapshotHandle(val snapshot: CacheSnapshot, val kind: Int)
