package store

/** Gives the actions the store processes. */
interface ActionSource
