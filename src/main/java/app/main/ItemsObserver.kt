package app.main

/** Watches the items of [owner], whose [Owner.state] the items feed. */
class ItemsObserver(val owner: Owner) {
    /** What the items are shown for; [state] is the screen state they feed. */
    interface Owner {
        val state: Any?
    }
}
