// Stands in for R8's "N.Q_2" (a lambda group): kind 5 runs its callback when a job completes.
package N

class Q_2(private val callback: () -> Unit, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        callback()
    }
}
