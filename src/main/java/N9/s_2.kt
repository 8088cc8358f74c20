package N9

/** Hands a screen's events (e.g. a ContainerEvent) to the view model that handles them. */
class s_2(private val onEvent: (Any) -> Unit) : (Any) -> Unit {
    override fun invoke(event: Any) = onEvent(event)
}
