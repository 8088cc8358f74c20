/*
 * Runs one of nine small bodies chosen by mode: modes 0 to 7 each have their own, and any other
 * value falls to the last one, which updates an animation state. The four slots are untyped and
 * are cast inside the chosen body, so a slot of the wrong type throws ClassCastException only when
 * invoke runs, not at construction. Mode 1 returns true and mode 2 returns the result of Ld.d_2.m;
 * every other mode returns Unit. Modes 3, 4 and 6 launch coroutines on a captured scope, and their
 * work may still be running after invoke has returned.
 */
package app.navigation2

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.material3.ModalBottomSheetProperties
import J.b0_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.ui.ProgressListenerBlock
import app.activation.ActivationEvent
import app.episodes.ui.ScrollPagerToTab
import app.main.ContentNavigator
import app1001.common.domain.model.ContentDetailsTabType
import com.google.accompanist.pager.PagerState
import fe.c0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v.d0_2
import S.c
import m0.b
import V0.d
import fe.s

/**
 * One class for several small lambdas: [mode] picks the body, the four slots hold
 * what that body captured.
 */
class ActionLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val mode: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // Started goes out before any navigation call, so the event is delivered before
                // the back stack is popped.
                val navigateTo = primary as (ActivationEvent) -> Unit
                navigateTo(ActivationEvent.Started)
                val navigator = secondary as ContentNavigator
                navigator.popBackStackIfDeep()
                val isImaAdsComponents = tertiary as State<*>
                val cmsData = quaternary as MutableState<*>
                // Makes the same call as the eligible branch of IspRedirectLambda: the page comes
                // from the cmsData state and the flag from the tertiary state, both read through
                // ImaAdsComponents.
                navigator.navigateToSubscription(
                    ImaAdsComponents.pageOf(cmsData),
                    ImaAdsComponents.isEnabled(isImaAdsComponents)
                )
                return Unit
            }

            1 -> {
                if (!(primary as b0_2).b()) {
                    (secondary as FocusRequester).b()
                }
                // The trigger is fetched and sent Unit only when V0.o_2.a matches the ImeOptions
                // code against neither 7 nor 8; a null trigger is skipped.
                val typeCode = (tertiary as ImeOptions).d
                if (!V0.o_2.a(typeCode, 7) && !V0.o_2.a(typeCode, 8)) {
                    val trigger = (quaternary as L.f_2).i()
                    if (trigger != null) {
                        (trigger as c0_2).s(Unit)
                    }
                }
                // Returns true whichever of the branches above ran.
                return true
            }

            2 -> {
                val type = tertiary as Od.e_2
                // Only the tertiary slot passes through Md.b_2.E before Ld.d_2.m; the quaternary
                // slot, of the same type, goes in unchanged.
                return Ld.d_2.m(
                    primary as Ld.L_2,
                    (secondary as Md.b_2).E(type),
                    quaternary as Od.e_2
                )
            }

            3 -> {
                val onText = primary as (String) -> Unit
                // onText runs synchronously before launch is called, so it has finished before
                // anything in the ProgressListenerBlock coroutine can start.
                onText(secondary as String)
                val sheetState = quaternary as SheetState
                val coroutineScope = tertiary as CoroutineScope
                coroutineScope.launch(
                    block = ProgressListenerBlock(sheetState, null) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }

            4 -> {
                val sheetState = primary as SheetState
                val coroutineScope = secondary as CoroutineScope
                // Only an expanded sheet whose anchor map has a PartiallyExpanded key takes this
                // path: S_2 with the tertiary value and T_2 with the sheet run as two independent
                // coroutines, and the quaternary callback is not used.
                if (sheetState.c.g.value == SheetValue.Expanded) {
                    val anchors = sheetState.c.f()
                    if ((anchors.a as Map<*, *>).containsKey(SheetValue.PartiallyExpanded)) {
                        coroutineScope.launch(
                            block = S.S_2(tertiary as v.d_2, null) as suspend CoroutineScope.() -> Unit
                        )
                        coroutineScope.launch(
                            block = S.T_2(sheetState, null) as suspend CoroutineScope.() -> Unit
                        )
                        return Unit
                    }
                }
                // Every other case, such as a partially expanded sheet or an expanded one without
                // that anchor, launches U_2 and wraps the quaternary callback in N.Q_2 as the
                // job's completion handler, which runs when the job completes, fails or is
                // cancelled.
                coroutineScope.launch(
                    block = S.U_2(sheetState, null) as suspend CoroutineScope.() -> Unit
                ).invokeOnCompletion(N.Q_2(quaternary as () -> Unit, 5) as (Throwable?) -> Unit)
                return Unit
            }

            // Forwards the dismiss callback, the sheet properties and the layout direction to c on
            // the primary object; mode 7 does the same with d and the g1 types.
            5 -> {
                (primary as S.Q_2).c(
                    secondary as () -> Unit,
                    tertiary as ModalBottomSheetProperties,
                    quaternary as LayoutDirection
                )
                return Unit
            }

            6 -> {
                val tabType = quaternary as ContentDetailsTabType
                val pagerState = secondary as PagerState
                val contentPages = tertiary as List<*>
                val coroutineScope = primary as CoroutineScope
                // The pager scroll happens inside a new coroutine because invoke itself cannot
                // suspend; ScrollPagerToTab is built from the pager, the page list and the target
                // tab and invoked there.
                coroutineScope.launch(
                    block = { ScrollPagerToTab(pagerState, contentPages as List<ContentDetailsTabType>, tabType)() }
                )
                return Unit
            }

            7 -> {
                (primary as g1.p).d(
                    secondary as () -> Unit,
                    tertiary as g1.n_2,
                    quaternary as LayoutDirection
                )
                return Unit
            }

            else -> {
                val animationState = secondary as v.I_2
                val initialValue = primary as Number
                val targetValue = tertiary as Number
                // Rebuilds only when the initial or the target value differs from the stored pair.
                // Number comparison uses equals, so an Int 1 and a Double 1.0 count as different,
                // while a repeated call with the same pair returns without touching any field.
                if (initialValue != animationState.a || targetValue != animationState.b) {
                    animationState.a = initialValue
                    animationState.b = targetValue
                    // The new d0_2 is built from the quaternary value, the existing c and the new
                    // pair; the three flag fields are written afterwards.
                    animationState.e = d0_2(
                        quaternary as v.H_2,
                        animationState.c,
                        initialValue,
                        targetValue,
                        null
                    )
                    animationState.i.b.value = true
                    animationState.f = false
                    animationState.g = true
                }
                return Unit
            }
        }
    }
}
