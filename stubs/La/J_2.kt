// Stands in for R8's "La.J_2" (the Facebook SDK's Utility): K runs a task off the main thread; z tells whether data processing is restricted.
package La

object J_2 {
    /** Whether data processing is restricted; the stand-in SDK reports nothing, so it is. */
    @JvmStatic fun z(): Boolean = true

    @JvmStatic fun K(task: Runnable) { Thread(task).start() }
}
