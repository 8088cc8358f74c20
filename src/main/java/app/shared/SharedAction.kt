package app.shared

/** An action over [source] (the session, or the middleware's values); kind numbers the use case a screen was given. */
class SharedAction<out S>(val source: S, val kind: Int)
