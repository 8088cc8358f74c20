// Stands in for R8's "L3.p" used as a lazy list's content (one of its merged one-argument lambdas): it adds its captured composable a to the scope's items.
package L3

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
operator fun p.invoke(scope: x.i_2) {
    (a as? (Composer, Int) -> Unit)?.let { scope.a.add(it) }
}
