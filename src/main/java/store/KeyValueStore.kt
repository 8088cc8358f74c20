package store

/** A store that keys are put into. */
fun interface KeyValueStore {
    fun put(key: String)
}
