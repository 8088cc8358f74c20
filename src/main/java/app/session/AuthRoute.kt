package app.session

/** Where the user stands for routing: signed in or not. */
sealed class AuthRoute

object LoggedIn : AuthRoute()

object LoggedOut : AuthRoute()
