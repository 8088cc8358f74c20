package app.storage

/** Where the playlist is kept; the playlist loader holds it. */
class PlaylistStorage
