/*
 * Time span tied to an event message, stored as a start and an end rather than a start and a
 * duration.
 */
package app.buffer;

import app.emsg.EventMessage;

public final class Chunk {
    public final EventMessage source;
    public final long startTime;
    public final long endTime;

    public Chunk(EventMessage source, long startTime, long duration) {
        this.source = source;
        this.startTime = startTime;
        // The end is derived once here, so a start of 1000 with a duration of 500 gives an endTime
        // of 1500.
        this.endTime = startTime + duration;
    }
}
