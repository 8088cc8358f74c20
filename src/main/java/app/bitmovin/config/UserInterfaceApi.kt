package app.bitmovin.config

/**
 * The player view's side of its web UI: what the UI's scripts reach in the view.
 */
interface UserInterfaceApi
