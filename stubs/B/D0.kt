// Stands in for R8's "B.D0", a class of merged composable lambdas told apart by [kind]; each draws the composable it is given.
package B

import androidx.compose.runtime.Composer

class D0(private val target: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (target as? (Composer, Int) -> Unit)?.invoke(composer, changed)
    }
}
