/*
 * Suspend block that animates a StateStore toward a target made from requiredColor. The Long is
 * turned into an Offset by lowered.Units.offset and passed with DefaultStyles.defaultLayout to
 * animation.animateTo. invoke copies the block through create and starts it with
 * invokeSuspend(Unit); label then moves from 0 to 1 around the single suspending call.
 */
package app.compose.state

import androidx.compose.ui.geometry.Offset
import animation.StateStore

import continuations.Continuation

import coroutines.CoroutineScope

import intrinsics.CoroutineSingletons

import kotlin.jvm.functions.Function2

import lambdas.SuspendLambda

import stdlib.ResultKt
import stdlib.Unit


/**
 * Represents a coroutine for updating the color state in the [StateStore].
 *
 * @property state The state store to update.
 * @property requiredColor The color value to set in the state store.
 */
class UpdateColorCoroutine(
    @JvmField val state: StateStore,
    @JvmField val requiredColor: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        // value is ignored; the copy keeps state and requiredColor and starts at label 0.
        return UpdateColorCoroutine(state, requiredColor, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as UpdateColorCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // The target passed to animateTo is this Offset built from the Long, not the Long
                // itself.
                val colorValue: Offset = lowered.Units.offset(requiredColor)
                val spec = DefaultStyles.defaultLayout
                // label is set before animateTo, so when the animation suspends, the resume goes
                // to the second branch and does not start the animation again.
                label = 1
                // Mask 12 leaves the last two optional arguments at their defaults
                if (animation.animateTo(
                        state,
                        colorValue,
                        spec,
                        null,
                        this,
                        12
                    ) === CoroutineSingletons.COROUTINE_SUSPENDED
                ) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                Unit.INSTANCE
            }

            1 -> {
                // Rethrows if the animation ended with a failure; otherwise the block finishes
                // with Unit.
                ResultKt.throwOnFailure(result)
                Unit.INSTANCE
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
