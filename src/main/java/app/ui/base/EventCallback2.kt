package app.ui.base

/** A screen's pair of values handed to its view model's [onEvent], chosen by [kind]: 4 the on-boarding swiped from one page to another. */
class EventCallback2(private val onEvent: (Nothing) -> Any?, private val kind: Int) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(from: Any?, to: Any?) {
        when (kind) {
            4 -> (onEvent as (Any?) -> Any?).invoke(app.ui.onboarding.OnBoardingEvent.Swiped((from as Number).toInt(), (to as Number).toInt()))
        }
    }
}
