package store

/** Connects [store] to [stateReducer]. */
class StoreConnector(val store: Store, val stateReducer: StateReducer)
