package app.render

import callback.Callback2

/**
 * Lazy log message built from a string.
 *
 * Kind 0 returns the string itself.
 * Kind 1 reports a missing event storage file; other kinds report missing stored data.
 */
class LazyStringMessage(private val id: String, private val kind: Int) : Callback2 {
    /**
     * Kind 2 and unknown kinds share the missing-data text; kind 0 returns the string unchanged.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                this.id
            }
            1 -> "Event storage file not found: ${this.id}"
            2 -> "Unable to locate stored data for ${this.id}"
            else -> "Unable to locate stored data for ${this.id}"
        }
}
