package app.ui.input

/** A screen's value handed to its view model's [onEvent], chosen by [kind]: 13 the on-boarding page chosen. */
class EventCallback1(private val onEvent: (Nothing) -> Any?, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            13 -> (onEvent as (Any?) -> Any?).invoke(app.ui.onboarding.OnBoardingEvent.PageSelected((value as Number).toInt()))
        }
    }
}
