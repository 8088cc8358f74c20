package store

/** Writes the state the store holds. */
interface StateWriter
