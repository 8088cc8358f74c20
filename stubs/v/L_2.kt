// Stands in for R8's "v.L_2" (animation-core InfiniteTransition): a is its private vector of running animations, m removes one from it.
package v

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.collection.MutableVector

typealias L_2 = InfiniteTransition

@Suppress("UNCHECKED_CAST")
val InfiniteTransition.a: MutableVector<Any?>
    get() = InfiniteTransition::class.java.getDeclaredField("_animations").apply { isAccessible = true }.get(this) as MutableVector<Any?>

fun MutableVector<Any?>.m(element: Any?): Boolean = remove(element)
