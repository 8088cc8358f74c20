package app.exception

/** The source's stream is of a type the player can't play. */
class UnsupportedStreamTypeException(message: String? = null) : Exception(message)
