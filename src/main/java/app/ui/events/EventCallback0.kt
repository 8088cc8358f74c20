package app.ui.events

/** A screen's click handed to its view model's [onEvent], chosen by [kind]: 12 the on-boarding's skip or done. */
class EventCallback0(private val onEvent: (Nothing) -> Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            12 -> (onEvent as (Any?) -> Any?).invoke(app.ui.onboarding.OnBoardingEvent.Done)
        }
    }
}
