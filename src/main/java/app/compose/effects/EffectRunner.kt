/*
 * Suspend block that calls show on a sheet state once, run as a two-step state machine keyed by
 * label. invoke makes a fresh copy through create and starts it with invokeSuspend(Unit);
 * DisposableEffectHandler launches it for effect 0.
 */
package app.compose.effects

import androidx.compose.material3.SheetState
import continuations.Continuation

import coroutines.CoroutineScope

import intrinsics.CoroutineSingletons

import kotlin.jvm.functions.Function2

import lambdas.SuspendLambda

import sheet.show

import stdlib.ResultKt
import stdlib.Unit

/**
 * Suspend block that shows the given scaffold state.
 *
 * @property state The current state of the scaffold.
 */
class EffectRunner(@JvmField val state: SheetState, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField
    var label = 0

    /**
     * value is ignored; each start gets a new instance with label 0 that shares only state.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return EffectRunner(state, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as EffectRunner).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                label = 1
                // label is set to 1 before show. If show suspends, the resume goes to the second
                // branch, which only rethrows a failed result.
                if (state.show(this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                Unit.INSTANCE
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                Unit.INSTANCE
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
