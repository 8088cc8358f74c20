package app.util

/** Hears the progress of a task, in percent. */
fun interface ProgressListener {
    fun updateProgress(progress: Int)
}
