package app.shared

import app.auth.AuthRepository

/** An action over the session in [source]; kind numbers the use case a screen was given. */
class SharedAction(val source: AuthRepository, val kind: Int)
