// Stands in for R8's "E.m0_2" member c(key, content) (the lazy layout's SaveableStateHolder: SaveableStateProvider in compiled form).
package E

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import lowered.composeIn

/** SaveableStateProvider(key, content) with its flags. */
@Suppress("UNCHECKED_CAST")
fun SaveableStateHolder.c(key: Any?, content: ComposableLambda, composer: Composer, changed: Int) = composeIn(composer, changed) {
    SaveableStateProvider(key!!, content as @Composable () -> Unit)
}
