/*
 * Gives app.playback.PlayerSource the name MediaSource; both name one type.
 */
package media

typealias MediaSource = app.playback.PlayerSource
