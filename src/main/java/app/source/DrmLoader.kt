package app.source

/**
 * Loads a source's DRM through the loading step it is made with; [load] runs it, and
 * LoadContinuation is the frame that resumes it.
 */
class DrmLoader(private val loadStep: suspend () -> Unit) {
    companion object {
        /** Runs [loader]'s loading step. */
        @JvmStatic
        suspend fun load(loader: DrmLoader) = loader.loadStep()
    }
}
