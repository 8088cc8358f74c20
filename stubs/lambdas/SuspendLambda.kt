// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (internal to the stdlib) under the invented name "lambdas.SuspendLambda", with the member forms the decompiled lambdas override: it runs their invokeSuspend steps as the stdlib's does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase

abstract class SuspendLambda(
    private val lambdaArity: Int,
    @JvmField val completion: Continuation<Any?>?,
) : Continuation<Any?>, FunctionBase<Any?> {
    override val arity: Int get() = lambdaArity

    override val context: CoroutineContext get() = completion!!.context

    /** One step of the state machine, given the resumed value (or failure): a value, or the suspension marker. */
    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param: Any? = result.value
        while (true) {
            val next = current.completion!!
            val outcome: Any? = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                value
            } catch (exception: Throwable) {
                createFailure(exception)
            }
            if (next is SuspendLambda) {
                current = next
                param = outcome
            } else {
                next.resumeWith(Result(outcome))
                return
            }
        }
    }
}
