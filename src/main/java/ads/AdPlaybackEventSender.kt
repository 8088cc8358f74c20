package ads

/** Sends the ad playback events. */
interface AdPlaybackEventSender
