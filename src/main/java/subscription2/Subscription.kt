/*
 * Public form of PrivateSubscription, with the flag required instead of defaulted; equality
 * compares both fields.
 */
package subscription2

import callback.ValueCallback2

public data class Subscription(
    val action: ValueCallback2,
    val removeAfterExecution: Boolean
)
