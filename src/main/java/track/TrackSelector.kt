package track

/** Selects the tracks that play. */
interface TrackSelector
