package app.navigation.auth

/** Routes of the sign-in graph, with the arguments they take. */
object RouteConstants {
    const val SIGN_IN =
        "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
}
