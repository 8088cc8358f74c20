package dash

/**
 * Tells a DASH media source where a live window stands in time when the manifest's own live timing
 * is off (a target latency is set).
 */
interface DashMediaSourceTimeDelegate
