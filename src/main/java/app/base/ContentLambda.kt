package app.base

/** A graph destination's content (downloads, package details). */
class ContentLambda(vararg args: Any?) : app.navigation2.DestinationContent(*args)
