package app.splash

/** What the splash screen asks of its view model. */
sealed interface SplashAction {
    /** The splash is done: start the app. */
    data object Start : SplashAction
}
