package subscription2

/**
 * A listener of one event type: a persistent one stays until removed, the other runs once.
 */
class Subscription2(val persistent: Boolean, action: ((Nothing) -> Unit)?) {
    @Suppress("UNCHECKED_CAST")
    val action: (Any) -> Unit = action as (Any) -> Unit
}
