package app.runtime

/** What a piece of work runs in. */
interface ExecutionContext
