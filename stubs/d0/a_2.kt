// Stands in for R8's "d0.a_2" (Compose runtime ComposableLambdaImpl): the ComposableLambda type, its constructor, and its invoke overloads c and d.
package d0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias a_2 = ComposableLambda

/**
 * ComposableLambdaImpl(key, tracked, block), made the way the library makes it; typed as the
 * composable function type its caller expects (it implements every arity).
 */
@Suppress("UNCHECKED_CAST")
fun <T> a_2(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T

/** invoke(p1, composer, changed) */
fun ComposableLambda.c(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)

/** invoke(p1, p2, composer, changed) */
fun ComposableLambda.d(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? = invoke(p1, p2, composer, changed)
