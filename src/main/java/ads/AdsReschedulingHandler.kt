package ads

/** Moves the ads of a schedule when the playback asks for it. */
interface AdsReschedulingHandler
