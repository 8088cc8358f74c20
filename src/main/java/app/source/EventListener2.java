/*
 * Cast event listener that holds its owner and a kind number; AudioSourceManager creates kind 0
 * for cast start and kind 1 for cast stop.
 */
package app.source;

import zalvilia.CastEvent;

import subscription2.EventListener;

public final class EventListener2 implements EventListener {
    public final AudioSourceManager owner;
    public final int kind;

    public EventListener2(AudioSourceManager audioSourceManager, int kind) {
        this.kind = kind;
        this.owner = audioSourceManager;
    }

    @Override
    public final void onEvent(CastEvent event) {
        // no event gets through: null fails the null check, anything else the cast
        if (this.kind != 0) {
            if (event == null) {
                // throw null raises a NullPointerException.
                throw null;
            }
            // Both kinds take the same path: a NullPointerException for null and a
            // ClassCastException for anything else.
            throw new ClassCastException();
        }
        if (event == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
