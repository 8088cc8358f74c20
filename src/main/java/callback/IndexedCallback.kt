package callback

/** A callback the DI hands to a data source; index numbers which one. */
class IndexedCallback(val index: Int)
