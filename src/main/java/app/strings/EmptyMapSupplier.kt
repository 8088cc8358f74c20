/*
 * Returns an empty String-to-String map on every call, usable as a default-value factory.
 */
package app.strings

object EmptyMapSupplier : () -> Map<String, String> {
    override fun invoke(): Map<String, String> = emptyMap()
}
