package app.render

/**
 * Keeps a key and a count that starts at 1.
 */
class KeyCounter(
    val key: String,
) {
    /**
     * A new instance already counts its key once.
     */
    var count: Int = 1
}
