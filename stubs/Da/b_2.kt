// Stands in for an R8-merged Facebook SDK task class: each kind is a task that has nothing to do here (no SDK is set up).
package Da

class b_2(private val kind: Int) : Runnable {
    override fun run() {}
}
