/*
 * Turns an effect code into one action on a sheet state inside a coroutine scope, run when the
 * callback is invoked with no arguments. Codes 0 and 5 and the fallback launch a suspend block and
 * attach CompletionHandler, which calls onDispose only if holder is no longer visible when the job
 * ends. Codes 1 and 2 pass onDispose straight to LaunchedKeyboardEffect. Codes 3–4, 6–7 and 8–9
 * hand the same three values, in pairs, to PlayerUtils, SheetComponents and SheetActions helpers.
 */
package app.compose.effects

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import coroutines.CoroutineLauncher

import functions.Callback2

import app.player.compose.PlayerUtils

import kotlin.jvm.internal.Lambda


import sheet.KeyboardVisibilityEffect
import sheet.swipeState

import sheetactions.SheetActions

import app.account.ui.DelayedActionCoroutine
import app.account.ui.LaunchedKeyboardEffect

import sheetui.SheetComponents

import stdlib.Unit

/**
 * Launches an effect based on the current state and coroutine scope.
 * [effect] selects the action; any value outside 0..9 hides the state when its
 * confirmation callback allows it.
 *
 * @property onDispose The callback to execute upon disposal.
 */
class EffectLauncher(
    @JvmField val scope: CoroutineScope,
    @JvmField val holder: SheetState,
    @JvmField val onDispose: Callback2<Any?>,
    @JvmField val effect: Int
) : Lambda<Any?>(0), Callback2<Any?> {

    /**
     * Takes its arguments in a different order and fixes effect at 10. No case matches 10, so
     * instances built this way always take the fallback branch.
     */
    constructor(onDispose: Callback2<Any?>, holder: SheetState, scope: CoroutineScope) :
        this(scope, holder, onDispose, 10)

    override fun invoke(): Any? {
        when (effect) {
            0 -> {
                // StateObserverCoroutine calls hide on holder. The handler ignores the failure
                // cause, so the visibility check runs whether the job finishes, fails or is
                // cancelled.
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    StateObserverCoroutine(
                        holder,
                        null
                    ),
                    3
                ).invokeOnCompletion(
                    CompletionHandler(
                        holder,
                        onDispose,
                        0
                    )
                )
            }

            // Codes 1 and 2 run the same launch; no completion handler is attached here, so
            // onDispose is reached only through LaunchedKeyboardEffect.
            1 -> {
                CoroutineLauncher.launch(scope, null, null, LaunchedKeyboardEffect(holder, onDispose, null), 3)
            }

            2 -> {
                CoroutineLauncher.launch(scope, null, null, LaunchedKeyboardEffect(holder, onDispose, null), 3)
            }

            3 -> {
                PlayerUtils.launchWithCompletion(scope, holder, onDispose)
            }

            4 -> {
                PlayerUtils.launchWithCompletion(scope, holder, onDispose)
            }

            // DelayedActionCoroutine receives only holder, so onDispose depends on the visibility
            // check made once the job ends.
            5 -> {
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    DelayedActionCoroutine(holder),
                    3
                ).invokeOnCompletion(
                    CompletionHandler(
                        holder,
                        onDispose,
                        2
                    )
                )
            }

            6 -> {
                SheetComponents.dismissSheet(onDispose, holder, scope)
            }

            7 -> {
                SheetComponents.dismissSheet(onDispose, holder, scope)
            }

            8 -> {
                SheetActions.closeSheet(onDispose, holder, scope)
            }

            9 -> {
                SheetActions.closeSheet(onDispose, holder, scope)
            }

            else -> {
                // Asks whether moving to Hidden is allowed. On false nothing is launched and
                // onDispose is not called; a non-Boolean return throws on the cast.
                if (holder.swipeState.confirmValueChange.invoke(SheetValue.Hidden) as Boolean) {
                    CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        KeyboardVisibilityEffect(
                            holder,
                            null
                        ),
                        3
                    ).invokeOnCompletion(
                        CompletionHandler(
                            holder,
                            onDispose,
                            5
                        )
                    )
                }
            }
        }
        // Every branch ends here after starting or delegating its action.
        return Unit.INSTANCE
    }
}
