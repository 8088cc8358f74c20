package app.navigation

/** Finishes a sign-in: on to subscribe or back to the asset's details when asked, else out of the sign-in screens. */
interface Navigator {
    fun onSignedIn(assetId: String, proceedToSubscription: Boolean, backToContentDetails: Boolean)
}

/** Moves between the sign-in screens: back, or on to [target] (the password sign-in of a phone number). */
interface LoginNavigator {
    fun back()

    fun navigate(target: Any?)
}

/** The account settings' way back: the graph binds it to the navigator's pop. */
typealias SettingsNavigator = () -> Unit

/** What the graph does once the account changed (signed out, deleted): bound to its navigator. */
typealias AppActions = () -> Unit
