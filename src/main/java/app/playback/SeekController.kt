package app.playback

/**
 * The service that moves the playback position of the active source: seeks and time shifts.
 */
interface SeekController
