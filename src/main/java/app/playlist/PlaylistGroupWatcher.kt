package app.playlist

/** Follows the groups of the playlist; the playlist loader holds it. */
class PlaylistGroupWatcher
