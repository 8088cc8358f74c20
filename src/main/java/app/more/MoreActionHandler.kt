package app.more

/** Opens the route of an entry of the More screen (the second argument: not again when already on top). */
typealias MoreActionHandler = (route: String, singleTop: Boolean) -> Unit
