package store

/** Reduces the store's actions into its state. */
interface StateReducer
