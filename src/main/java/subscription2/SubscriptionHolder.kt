/*
 * Holds two untyped lists; internal needs backticks because it is a Kotlin modifier keyword.
 */
package subscription2

internal data class SubscriptionHolder(
    val `internal`: List<Any?>,
    val external: List<Any?>
)
