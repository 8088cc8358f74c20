package app.main

/** The search graph's destinations and the manage-subscription content, bound to the navigator's actions. */
class NavigatorContent(vararg args: Any?) : app.navigation2.GraphDestinations("search_destination")
