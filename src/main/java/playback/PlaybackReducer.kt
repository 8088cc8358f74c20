package playback

/** Reduces the playback actions into the playback state. */
interface PlaybackReducer
