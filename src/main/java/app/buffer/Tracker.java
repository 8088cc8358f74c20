package app.buffer;

import H0.q_2;

/**
 * Positions are in milliseconds; implementations report through the callback given to setCallback.
 */
public interface Tracker {
    void disable();

    void enable();

    void onPlay(long timeMs);

    void onSeek(long timeMs);

    void reset();

    void setCallback(q_2 callback);
}
