package app.playlistapi

/** The playlist API while no playlist is loaded. */
class EmptyPlaylistApi
