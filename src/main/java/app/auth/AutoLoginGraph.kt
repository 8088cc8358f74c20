package app.auth

/** The magic sign-in graph: its start destination. */
class AutoLoginGraph(val action: Any?, val kind: Int) : app.navigation2.GraphDestinations("magic-sign-in_destination")
