package store

/** Handles the actions the store's action source gives. */
interface ActionHandler
