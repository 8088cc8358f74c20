// Stands in for Kotlin's coroutine intrinsics marker (kotlin.coroutines.intrinsics.CoroutineSingletons) under its R8 name.
package xc;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class a_2 {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private a_2() {
    }
}
