/*
 * Undoes one registration when a composition effect is disposed. The kind value picks the case;
 * target usually holds the object the registration lives on, and payload holds the registered
 * item. Cases unregister component callbacks, remove pre-draw, lifecycle and attach listeners,
 * clear window insets callbacks, cancel a held press, or remove entries from collections. Kind 10
 * instead launches a coroutine on disposal.
 */
package app.ui.box

import androidx.navigation.compose.ComposeNavigator
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.compose.DialogNavigator
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.saveable.SaveableStateHolder
import android.content.Context
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import app.account.ui.ScaffoldAction
import app.compose.effects.ViewPreDrawListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import A.b
import E.c
import J.d
import L3.c
import L3.h
import N3.a
import N3.state
import v.a
import v.b
import v.i
import v.j
import v.m

/** Disposes one of several registrations; [kind] selects which. */
class CleanupAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : DisposableEffectResult {

    /**
     * Fixes kind 6 and stores the listener as target and the view as payload, the reverse of the
     * parameter order.
     */
    constructor(view: View, listener: ViewPreDrawListener) : this(6, listener, view)

    override fun dispose() {
        when (kind) {
            0 -> {
                target as ChildLayoutHelper
                // Reference counted: the listeners are cleared only when the last user disposes.
                // With two users, the first dispose drops the count to 1 and leaves everything in
                // place.
                if (--target.refCount == 0) {
                    val view = payload as View
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(target.attachListener)
                }
            }
            1 -> (target as SaveableStateHolder).c.add(payload)
            2 -> (target as Context).applicationContext.unregisterComponentCallbacks(
                payload as H0.V_2,
            )
            3 -> (target as Context).applicationContext.unregisterComponentCallbacks(
                payload as H0.W_2,
            )
            4 -> {
                target as MutableState<Press?>
                // If a press is held, a Cancel built from it goes to the payload when the payload
                // is not null. Clearing the state afterwards means a second dispose sends nothing.
                target.value?.let { handle ->
                    val prev = Cancel(handle)
                    (payload as A.l?)?.b(prev)
                    target.value = null
                }
            }
            5 -> (target as J.H0_2).d.remove(payload as Function1<*, *>)
            6 -> {
                (payload as View).viewTreeObserver.removeOnPreDrawListener(target as ViewPreDrawListener)
            }
            7 -> (target as ComposeNavigator).state.a(payload as L3.l)
            8 -> (target as L3.l).h.c(payload as LifecycleObserver)
            // Every entry in the list at dispose time is passed, one at a time, to the dialog
            // navigator's state.
            9 -> {
                (target as MutableState<List<L3.l>>).value.forEach { entry ->
                    (payload as DialogNavigator).state.a(entry)
                }
            }
            10 -> {
                // Starts new work in the given scope instead of removing a registration.
                val job = ScaffoldAction(payload as S.t0_2, null)
                (target as CoroutineScope).launch(block = job)
            }
            11 -> {
                val owner = target as LifecycleOwner
                owner.lifecycle.removeObserver(payload as LifecycleObserver)
            }
            12 -> {
                val state = target as InfiniteTransition
                val callback = payload as v.I_2
                state.a.m(callback)
            }
            13 -> {
                (target as v.l0_2).j.remove(payload as v.l0_2)
            }
            14 -> {
                val subscription = target as v.l0_2
                // Nothing is removed when the stored value is null.
                val subId = (payload as v.f0_2).b.value as v.e0_2?
                if (subId != null) {
                    subscription.i.remove(subId.a)
                }
            }
            else -> {
                // Covers kind 15 and any kind not listed above.
                val callbackId = payload as v.i0_2
                (target as v.l0_2).i.remove(callbackId)
            }
        }
    }
}
