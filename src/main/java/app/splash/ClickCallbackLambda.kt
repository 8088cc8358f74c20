/*
 * Adapts an event callback into a no-argument function that sends PlayerEvent.Click for every kind
 * value.
 */
package app.splash

internal class ClickCallbackLambda(
    private val onEvent: (PlayerEvent) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onEvent(PlayerEvent.Click)
            else -> onEvent(PlayerEvent.Click)
        }
    }
}
