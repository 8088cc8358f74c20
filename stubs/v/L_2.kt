// Stands in for R8's "v.L_2" (animation-core InfiniteTransition): a is its private vector of running animations (c its size, a its array), m removes one from it, c its private start time, d its private running flag.
package v

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.collection.MutableVector

@Suppress("UNCHECKED_CAST")
val InfiniteTransition.a: MutableVector<Any?>
    get() = InfiniteTransition::class.java.getDeclaredField("_animations").apply { isAccessible = true }.get(this) as MutableVector<Any?>

fun MutableVector<Any?>.m(element: Any?): Boolean = remove(element)

/** size */
val MutableVector<Any?>.c: Int
    get() = size

/** content */
val MutableVector<Any?>.a: Array<Any?>
    get() = AnimationCoreAccess.content(this)

/** The private startTimeNanos. */
var InfiniteTransition.c: Long
    get() = InfiniteTransition::class.java.getDeclaredField("startTimeNanos").apply { isAccessible = true }.getLong(this)
    set(value) = InfiniteTransition::class.java.getDeclaredField("startTimeNanos").apply { isAccessible = true }.setLong(this, value)

/** The private isRunning state. */
@Suppress("UNCHECKED_CAST")
val InfiniteTransition.d: androidx.compose.runtime.MutableState<Boolean>
    get() = InfiniteTransition::class.java.getDeclaredField("isRunning\$delegate").apply { isAccessible = true }.get(this) as androidx.compose.runtime.MutableState<Boolean>
