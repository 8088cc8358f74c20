package app.navigation

/** The navigation of the More screen beyond its entries (the graph gives it its state action). */
typealias MoreNavigator = () -> Unit

/** Leaves the on-boarding for the app. */
typealias OnBoardingNavigator = () -> Unit

/** The app's action a screen hands its outcome to (after on-boarding, after the account settings). */
typealias AppActions = () -> Unit

/** Leaves the account settings. */
typealias SettingsNavigator = () -> Unit

/** Moves the main screen's content between destinations. */
typealias Navigator = app.main.ContentNavigator

/** Moves between the sign-in destinations. */
typealias LoginNavigator = app.main.ContentNavigator

/**
 * A screen's callback over [target], chosen by [kind]: 1 opens the route of a More entry (a
 * SubNavigationRoute or a route) through [target], the More screen's MoreActionHandler.
 */
class NavigationCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        when (kind) {
            1 -> {
                val route = if (item is app1001.common.domain.model.cms.SubNavigationRoute) item.route else item.toString()
                (target as (String, Boolean) -> Any?).invoke(route, false)
            }
        }
    }
}
