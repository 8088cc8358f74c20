/*
 * Names the store's playback status as this package's PlaybackState.
 */
package playbackstate

typealias PlaybackState = app.store.PlaybackStatus
