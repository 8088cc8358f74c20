package app.shared

/** A graph destination's content ("more", onboarding, account settings). */
class SharedContent(vararg args: Any?) : app.navigation2.DestinationContent(*args)
