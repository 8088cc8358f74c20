/*
 * Fires a callback for event-message chunks as playback reaches them. Chunks are kept sorted by
 * start time. onSeek fires for each chunk whose span holds the new position but not the old one,
 * while onPlay fires for the chunks found between the last recorded position and the new one. Both
 * methods share lastPosition and update it on every call, even while disabled. reset sets it back
 * to -1, so the next onPlay only records a position. The methods that touch the chunks or the
 * positions are synchronized on the tracker.
 */
package app.buffer;

import kotlin.jvm.functions.Function2;

import app.emsg.EventMessage;

import java.util.ArrayList;
import java.util.List;

import tc.r_2;

public final class ChunkTracker implements Tracker {
    /**
     * Kept in ascending start order by addChunk; onPlay passes this list to
     * FormatProvider.findInRange.
     */
    public final ArrayList chunks = new ArrayList();
    /**
     * -1 means no position has been recorded yet, and onPlay fires nothing while it holds that
     * value.
     */
    public long lastPosition = -1;
    /**
     * While this is true, onSeek and onPlay fire nothing but still record the position, and
     * addChunk still adds chunks.
     */
    public boolean disabled;
    /**
     * Receives the chunk's start time and its event message. When it is null, chunks are still
     * matched but nothing is called.
     */
    public Function2 callback;

    @Override
    public final void setCallback(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final synchronized void reset() {
        this.lastPosition = -1;
    }

    @Override
    public final synchronized void onSeek(long timeMs) {
        if (!this.disabled) {
            ArrayList hits = new ArrayList();
            for (Object item : this.chunks) {
                Chunk chunk = (Chunk) item;
                // chunks that span the new position but did not span the previous one
                if (timeMs <= chunk.endTime && chunk.startTime + 1 <= timeMs) {
                    long last = this.lastPosition;
                    // The same test is applied to the previous position, and a span is open at its
                    // start. For a chunk from 1000 to 1500, a seek from 900 to 1200 fires, a seek
                    // from 1100 to 1200 does not, and a seek to exactly 1000 never fires.
                    boolean spannedLast = last <= chunk.endTime && chunk.startTime + 1 <= last;
                    if (!spannedLast) {
                        hits.add(item);
                    }
                }
            }
            for (Chunk chunk : (List<Chunk>) tc.p.s0(hits)) {
                Function2 action = this.callback;
                if (action != null) {
                    action.invoke(chunk.startTime, chunk.source);
                }
            }
        }
        // Recorded after firing, so the next seek or play compares against this position.
        this.lastPosition = timeMs;
    }

    @Override
    public final synchronized void onPlay(long timeMs) {
        // Fires only when a previous position exists and time did not go backwards. A backward
        // jump, or the first call after reset, just records timeMs.
        if (!this.disabled && this.lastPosition != -1 && this.lastPosition <= timeMs) {
            // With no chunks this only records the time.
            if (this.chunks.isEmpty()) {
                this.lastPosition = timeMs;
                return;
            }
            // Takes the chunks lying between the old and new positions; findInRange decides
            // whether each bound is inclusive.
            for (Chunk chunk : (List<Chunk>) tc.p.s0(FormatProvider.findInRange(this.chunks, this.lastPosition, timeMs))) {
                Function2 action = this.callback;
                if (action != null) {
                    action.invoke(chunk.startTime, chunk.source);
                }
            }
            this.lastPosition = timeMs;
            return;
        }
        this.lastPosition = timeMs;
    }

    public final synchronized void addChunk(EventMessage message, long startTime, long duration) {
        ArrayList arrayList = this.chunks;
        Chunk chunk = new Chunk(message, startTime, duration);
        int size = arrayList.size();
        r_2.o(arrayList.size(), 0, size);
        // binary search for the insertion point, ordered by start time
        int low = 0;
        // The search covers the whole list; low and high close in until low passes high or a match
        // is found.
        int high = size - 1;
        int index;
        while (true) {
            if (low > high) {
                // With no match, the insertion point is encoded as a negative number, so low 2
                // gives -3.
                index = -(low + 1);
                break;
            }
            index = (low + high) >>> 1;
            int cmp = tc.q_2.b(((Chunk) arrayList.get(index)).startTime, chunk.startTime);
            if (cmp < 0) {
                low = index + 1;
                continue;
            }
            // A zero comparison means a matching start time; the loop stops and keeps index as the
            // insertion point.
            if (cmp <= 0) {
                break;
            }
            // A positive comparison narrows the search to the lower half.
            high = index - 1;
        }
        if (index < 0) {
            // Decodes the insertion point, so -3 becomes index 2.
            arrayList.add(-(index + 1), chunk);
        } else {
            // On a match the new chunk goes in front of the matching entry, which keeps equal
            // start times next to each other.
            arrayList.add(index, chunk);
        }
    }

    @Override
    public final synchronized void disable() {
        this.disabled = true;
    }

    public final synchronized void clear() {
        // Removes the chunks only; lastPosition and the disabled flag keep their values.
        this.chunks.clear();
    }

    @Override
    public final synchronized void enable() {
        this.disabled = false;
    }
}
