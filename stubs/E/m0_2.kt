// Stands in for R8's "E.m0_2" (foundation's file-private LazySaveableStateHolder, seen as the SaveableStateHolder it is): c is its private previouslyComposedKeys.
package E

import androidx.compose.runtime.saveable.SaveableStateHolder

@Suppress("UNCHECKED_CAST")
val SaveableStateHolder.c: MutableSet<Any?>
    get() = javaClass.getDeclaredField("previouslyComposedKeys").apply { isAccessible = true }.get(this) as MutableSet<Any?>
