package store

/** The player's state store, under the name the providers cast to. */
typealias Store = app.store.StateStore
