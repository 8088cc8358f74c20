/*
 * Pairs a ValueCallback2 with a removeAfterExecution flag that defaults to false; equality
 * compares both fields.
 */
package subscription2

import callback.ValueCallback2

internal data class PrivateSubscription(
    val action: ValueCallback2,
    val removeAfterExecution: Boolean = false
)
