// Stands in for R8's "e0.f_2" member c (runtime-saveable SaveableStateHolderImpl's SaveableStateProvider(key, content) in compiled form, over the stand-in's maps).
package e0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import lowered.composeIn

/**
 * [content] under its own registry for [key], restored from the state saved under the key (a);
 * its holder stays in b while composed, and leaving saves the registry's state back into a.
 */
@Suppress("UNCHECKED_CAST")
fun f_2.c(key: Any?, content: ComposableLambda, composer: Composer, changed: Int) = composeIn(composer, changed) {
    val k = key!!
    ReusableContent(k) {
        val parent = LocalSaveableStateRegistry.current
        val registry = remember { SaveableStateRegistry(a[k]) { parent?.canBeSaved(it) ?: true } }
        val holder = remember { e_2(k, true, e_2.Registry(registry)) }
        CompositionLocalProvider(LocalSaveableStateRegistry provides registry, content = content as @Composable () -> Unit)
        DisposableEffect(Unit) {
            b[k] = holder
            a.remove(k)
            onDispose {
                if (holder.b) a[k] = registry.performSave()
                b.remove(k)
            }
        }
    }
}
