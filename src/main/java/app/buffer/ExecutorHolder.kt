package app.buffer

/** What the player's background work would run on; the player's services hold it and pass it on. */
class ExecutorHolder
