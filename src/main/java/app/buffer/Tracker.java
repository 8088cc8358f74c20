/*
 * Contract for playback-position trackers: seek and play positions in milliseconds, reset, enable
 * and disable switches, and one callback taking two arguments.
 */
package app.buffer;

import kotlin.jvm.functions.Function2;

public interface Tracker {
    void disable();

    void enable();

    void onPlay(long timeMs);

    void onSeek(long timeMs);

    void reset();

    void setCallback(Function2 callback);
}
