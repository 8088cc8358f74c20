package app.navigation2

/** What the movie details screen runs when it is closed. */
typealias MovieArg = () -> Unit
