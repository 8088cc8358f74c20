package A0

import routes.SubscriptionNavigator

/** The manage-subscription screen's success callback ([kind] 5 of the merged lambdas): hands the outcome to [navigator]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun O_2(navigator: SubscriptionNavigator, kind: Int): (Any?) -> Unit = { navigator.onEffect(it) }
