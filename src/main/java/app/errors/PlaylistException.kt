package app.errors

/** A playlist the player can't load; [code] tells which rule it breaks. */
class PlaylistException(message: String, val code: Int) : IllegalArgumentException(message)
