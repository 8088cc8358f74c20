package routes

/** A screen's way back (the navigator's up-press). */
typealias BackNavigation = () -> Unit

/** One of a screen's page actions (opening a special page: terms, privacy, ...). */
typealias RouteCallback = () -> Unit

/** Where a screen moves on to once its work is done. */
typealias ScreenNavigator = () -> Unit
