package S

import navactions.NavigationCommand

/** The password screen's forgotten-password callback: hands the route's asset, phone number and flags to [command]. */
@Suppress("FunctionName")
fun r0_2(command: NavigationCommand, assetId: String, phoneNumber: String, proceedToSubscription: Boolean, backToContentDetails: Boolean): () -> Unit =
    { command(assetId, phoneNumber, proceedToSubscription, backToContentDetails) }
