package timeline

/** Supplies the timeline of what plays. */
interface TimelineSource
