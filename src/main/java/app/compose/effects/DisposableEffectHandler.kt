package app.compose.effects

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import coroutines.CoroutineLauncher

import functions.Callback2
import functions.ValueCallback2

import kotlin.jvm.internal.Lambda


import sheet.LaunchedAnimationEffect

import app.account.ui.collectStateCoroutine
import app.account.ui.LaunchedLoopEffect
import app.account.ui.LaunchedObserveEffect
import app.account.ui.LaunchedSyncEffect

import stdlib.Unit

/**
 * Handles disposable effects for a scaffold state.
 * This class manages launching effects and handling their disposal.
 *
 * @property effect The current effect being managed.
 */
class DisposableEffectHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val holder: SheetState,
    @JvmField val onDispose: Callback2<Any?>,
    @JvmField val effect: Int
) : Lambda<Any?>(1), ValueCallback2<Any?, Any?> {
    /**
     * Effects 0 to 4 launch a coroutine and return a DisposeAction tagged with the same number as
     * effect. Any other value casts p1 to Number, so p1 must then be a non-null number, and Unit
     * is returned instead of a disposal handler.
     */
    override fun invoke(p1: Any?): Any {
        // Depending on the current effect, launch the appropriate coroutine and return a disposal handler
        return when (effect) {
            0 -> {
                // Launch the state observer coroutine
                CoroutineLauncher.launch(scope, null, null, EffectRunner(holder, null), 3)
                // Return a disposal handler for the observer effect
                DisposeAction(
                    scope,
                    0,
                    holder,
                    onDispose
                )
            }

            // Branches 0 to 4 differ only in the coroutine type launched; each passes the same
            // scope, holder and onDispose on to its DisposeAction.
            1 -> {
                // Launch the launched loop effect coroutine
                CoroutineLauncher.launch(scope, null, null, LaunchedLoopEffect(holder, null), 3)
                // Return a disposal handler for the loop effect
                DisposeAction(
                    scope,
                    1,
                    holder,
                    onDispose
                )
            }

            2 -> {
                // Launch the synchronous observer coroutine
                CoroutineLauncher.launch(scope, null, null, LaunchedSyncEffect(holder, null), 3)
                // Return a disposal handler for the sync effect
                DisposeAction(
                    scope,
                    2,
                    holder,
                    onDispose
                )
            }

            3 -> {
                // Launch the collect state observer coroutine
                CoroutineLauncher.launch(scope, null, null, collectStateCoroutine(holder), 3)
                // Return a disposal handler for the collect state effect
                DisposeAction(
                    scope,
                    3,
                    holder,
                    onDispose
                )
            }

            4 -> {
                // Launch the launched observe effect coroutine
                CoroutineLauncher.launch(scope, null, null, LaunchedObserveEffect(holder, null), 3)
                // Return a disposal handler for the observe effect
                DisposeAction(
                    scope,
                    4,
                    holder,
                    onDispose
                )
            }

            else -> {
                // Launch the launched animation effect coroutine and handle its completion
                val floatValue = (p1 as Number).toFloat()
                // In this branch onDispose is not returned to the caller. It runs from
                // CompletionHandler when the animation job ends and the holder is no longer
                // visible.
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    LaunchedAnimationEffect(
                        holder,
                        floatValue,
                        null
                    ),
                    3
                ).invokeOnCompletion(
                    CompletionHandler(
                        holder,
                        onDispose,
                        6
                    )
                )
                // Return Unit as no further action is needed
                Unit.INSTANCE
            }
        }
    }
}
