package interactor

import store.KeyValueStore

/** Holds the store an interactor writes to, and fetches and loads its data, suspending. */
abstract class InteractorHolder(@JvmField val store: KeyValueStore) {
    abstract suspend fun fetch(): Any?

    abstract suspend fun load(): Any?
}
