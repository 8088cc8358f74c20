package app.compose.effects

import androidx.compose.material3.SheetState
import functions.Callback2
import functions.ValueCallback2

import kotlin.jvm.internal.Lambda

import sheet.isVisible

import stdlib.Unit

/**
 * Represents a completion handler for the given [state].
 *
 * @property state The current state of the scaffold.
 * @property onDispose The callback to execute upon completion.
 */
class CompletionHandler(
    @JvmField val state: SheetState,
    @JvmField val onDispose: Callback2<Any?>,
    @JvmField val variant: Int
) : Lambda<Any?>(1), ValueCallback2<Throwable?, Any?> {

    // Invoke the handler and execute the completion logic based on the state
    override fun invoke(p1: Throwable?): Any? {
        // Call onDispose only when the state is no longer visible
        if (!state.isVisible()) {
            // The Throwable is ignored. onDispose runs after normal completion, failure or
            // cancellation alike, provided the state is hidden by then.
            onDispose.invoke()
        }

        // Return Unit to signify completion
        return Unit.INSTANCE
    }
}
