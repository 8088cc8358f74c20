// Stands in for R8's "N.A_2" (foundation's merged provider lambdas): kind 0 reads the animated magnifier position.
package N

import androidx.compose.runtime.State

class A_2(@JvmField val kind: Int, @JvmField val state: State<*>) : () -> Any? {
    override fun invoke(): Any? = state.value
}
