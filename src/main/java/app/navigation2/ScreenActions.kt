package app.navigation2

// The callbacks the graph hands its sign-in, subscription and search screens.

/** Closes a screen (the search field's close button). */
typealias CloseAction = () -> Unit

/** Runs once when a destination is shown. */
typealias EffectAction = () -> Unit

/** Acts on what the magic sign-in reports (signed in, failed). */
typealias MagicLoginAction = (Any?) -> Unit

/** Moves on with three values: a plan's code, the source and an id; or an asset id and whether to go on to subscribe or back to the details. */
typealias SubscriptionActionSink = (Any?, Any?, Any?) -> Any?
