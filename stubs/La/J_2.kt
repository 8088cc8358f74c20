// Stands in for R8's "La.J_2" (the Facebook SDK's Utility): K runs a task off the main thread; z tells whether data processing is restricted (always, as no SDK is set up here).
package La

object J_2 {
    @JvmStatic fun K(task: Runnable) { Thread(task).start() }

    @JvmStatic fun z(): Boolean = true
}
