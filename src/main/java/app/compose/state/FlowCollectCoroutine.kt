/*
 * Suspend block that builds a snapshot flow from ContentLayoutState(stateFlow, 1) and collects it
 * with a CollectorAdapter given stateManager and the running coroutine's scope. create stores the
 * value it receives in stateValue; invoke supplies that value as the CoroutineScope, which the
 * first step reads back. Collection happens in one suspending call; the second step only rethrows
 * a failed result.
 */
package app.compose.state

import animation.StateStore

import collectors.CollectorAdapter

import continuations.Continuation

import coroutines.CoroutineScope

import app.ui.callback.CollectingFlow

import intrinsics.CoroutineSingletons

import kotlin.jvm.functions.Function2

import lambdas.SuspendLambda

import layout.ContentLayoutState

import runtime.ComposeRuntime
import runtime.MutableState2

import stdlib.ResultKt
import stdlib.Unit

/**
 * Coroutine that collects a snapshot flow built from [stateFlow] and processes it through a [CollectorAdapter].
 *
 * @property stateFlow The state read by the snapshot flow.
 * @property stateManager The state store handed to the collector.
 */
class FlowCollectCoroutine(
    @JvmField val stateFlow: MutableState2<*>,
    @JvmField val stateManager: StateStore,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField
    var label = 0

    @JvmField
    var stateValue: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        val result = FlowCollectCoroutine(stateFlow, stateManager, completion)
        // stateValue holds the value given to create, which invoke supplies as p1. The first step
        // casts it to CoroutineScope, so create must always get a scope.
        result.stateValue = value
        return result
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as FlowCollectCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val coroutineScope = stateValue as CoroutineScope
                val collectingFlow: CollectingFlow = ComposeRuntime.snapshotFlow(
                    ContentLayoutState(stateFlow, 1)
                )
                // The collector gets the scope read from stateValue, so it works in the scope of
                // the coroutine running this block.
                val collectorAdapter = CollectorAdapter(11, stateManager, coroutineScope)
                label = 1
                // label is set first, so when collect suspends, the resume skips building a second
                // flow.
                if (collectingFlow.collect(collectorAdapter, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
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
