package app1001.ui.util

/** An entry that the utilities keep in [cachedEntry] once it is made. */
class CachedEntry
