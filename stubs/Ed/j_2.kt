// Stands in for R8's "Ed.j_2" (merged () -> Boolean lambdas): kind 7 runs the captured action and reports it handled.
package Ed

class j_2(private val action: Function0<*>, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        action.invoke()
        return true
    }
}
