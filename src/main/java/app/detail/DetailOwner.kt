package app.detail

/** Loads its detail, suspending; SuspendContinuation is the frame that re-enters [load] on resume. */
interface DetailOwner {
    suspend fun load(): Any?
}
