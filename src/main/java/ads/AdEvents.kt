package ads

/** Keeps the last ad start or finish of the player that a quality service heard. */
class AdEvents : (Any) -> Unit {
    @Volatile
    var lastEvent: Any? = null

    override fun invoke(event: Any) {
        lastEvent = event
    }
}
