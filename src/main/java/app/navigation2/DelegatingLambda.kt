/*
 * Adapts a ScreenEvent callback to the no-argument form that MainScreenContent remembers per
 * onRetry and passes to CastErrorFormatter.render.
 */
package app.navigation2

import app.collect.ScreenEvent

/** Sends [ScreenEvent.Default] to [target]; every [mode] does the same. */
class DelegatingLambda(private val target: (ScreenEvent) -> Unit, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> target.invoke(ScreenEvent.Default)
            1 -> target.invoke(ScreenEvent.Default)
            2 -> target.invoke(ScreenEvent.Default)
            else -> target.invoke(ScreenEvent.Default)
        }
    }
}
