/*
 * Suspend block that calls hide on a sheet state once, as a two-step state machine keyed by label.
 * invoke copies it through create and starts the copy with invokeSuspend(Unit). EffectLauncher
 * launches it for code 0 and attaches CompletionHandler, which checks visibility only after this
 * block ends.
 */
package app.compose.effects

import androidx.compose.material3.SheetState
import continuations.Continuation

import coroutines.CoroutineScope

import intrinsics.CoroutineSingletons

import kotlin.jvm.functions.Function2

import lambdas.SuspendLambda

import sheet.hide

import stdlib.ResultKt
import stdlib.Unit

/**
 * Suspend block that hides the given scaffold state.
 *
 * @property stateFlow The scaffold state to hide.
 */
class StateObserverCoroutine(
    @JvmField val stateFlow: SheetState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField
    var label = 0

    /**
     * value is ignored; each invoke runs a new copy from label 0, so one instance can be launched
     * more than once.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return StateObserverCoroutine(stateFlow, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as StateObserverCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                label = 1
                // label becomes 1 before the call, so when hide suspends, the later resume reaches
                // the second branch and does not call hide again.
                if (stateFlow.hide(
                        this
                    ) === CoroutineSingletons.COROUTINE_SUSPENDED
                ) {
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
