package G8

/** Hands a checklist's events (e.g. a StepEvent) to the view model that handles them. */
class e_2(private val onEvent: (Any) -> Unit) : (Any) -> Unit {
    override fun invoke(event: Any) = onEvent(event)
}
