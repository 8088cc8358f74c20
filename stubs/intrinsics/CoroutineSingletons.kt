// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons (internal to the stdlib) under the invented name "intrinsics.CoroutineSingletons": its suspension marker.
package intrinsics

object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
