package navigation

/** Where the main view model asks the UI to go: a route of the graph, or null for nowhere. */
data class NavigationState(val destination: String? = null)
