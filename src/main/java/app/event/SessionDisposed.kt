package app.event

/** A playback session was disposed; the store no longer holds its state. */
class SessionDisposed
