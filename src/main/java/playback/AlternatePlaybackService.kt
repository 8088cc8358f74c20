package playback

import app.playback.PlaybackService

/** A second playback service, registered with the time service like the main one. */
interface AlternatePlaybackService : PlaybackService
