/*
 * Passes each Tracker call on to every tracker in a list, in list order, so several trackers act
 * as one. It keeps no state besides the list, and with an empty list every call does nothing.
 */
package app.buffer;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CompositeTracker implements Tracker {
    /**
     * The caller's list is stored as it is, so changes made to it later show up in later calls.
     */
    public final List trackers;

    public CompositeTracker(List trackers) {
        this.trackers = trackers;
    }

    @Override
    public final void setCallback(Function2 callback) {
        // Every tracker gets the same callback, so the events of all trackers reach that one
        // function.
        for (Object tracker : this.trackers) {
            ((Tracker) tracker).setCallback(callback);
        }
    }

    @Override
    public final void onSeek(long timeMs) {
        for (Object tracker : this.trackers) {
            ((Tracker) tracker).onSeek(timeMs);
        }
    }

    @Override
    public final void onPlay(long timeMs) {
        for (Object tracker : this.trackers) {
            ((Tracker) tracker).onPlay(timeMs);
        }
    }

    @Override
    public final void reset() {
        for (Object tracker : this.trackers) {
            ((Tracker) tracker).reset();
        }
    }

    @Override
    public final void disable() {
        for (Object tracker : this.trackers) {
            ((Tracker) tracker).disable();
        }
    }

    @Override
    public final void enable() {
        for (Object tracker : this.trackers) {
            ((Tracker) tracker).enable();
        }
    }
}
