package app.core

/** The navigation action of the settings and profile screens, bound to the navigators it uses. */
class NavigationAction(vararg args: Any?) : app.navigation2.GraphAction(*args)
