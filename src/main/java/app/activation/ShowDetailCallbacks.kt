package app.activation

/** What a show's page asks of the screens around it: opening the sign-in and the subscription plans. */
class ShowDetailCallbacks(
    /** Opens the sign-in. */
    val onLogin: () -> Unit,
    /** Opens the subscription plans. */
    val onSubscribe: () -> Unit,
)
