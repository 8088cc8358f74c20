package app.activation

/**
 * Asks the viewer to sign in before content plays: `true` when asked through "watch for free",
 * `false` for a plain sign-in (a guest's trailer or login action).
 */
typealias ContentPlaybackHandler = (Boolean) -> Unit
