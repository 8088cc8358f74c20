/*
 * Cast-event listener bound to a SessionListenerRegistry. The registry creates index 0 for its
 * CastStartedEvent subscription and index 1 for CastStoppedEvent, and onEvent switches on that
 * index.
 */
package player.video;

import zalvilia.CastEvent;
import subscription2.EventListener;

public final class EventDispatcher implements EventListener {
    public final int index;
    public final SessionListenerRegistry owner;

    public EventDispatcher(SessionListenerRegistry registry, int i) {
        this.index = i;
        this.owner = registry;
    }

    @Override
    public void onEvent(CastEvent castEvent) {
        int i = this.index;
        SessionListenerRegistry registry = this.owner;
        switch (i) {
            case 0:
                // For a null event, getClass null-checks the registry and throw null raises a
                // NullPointerException; a non-null event reaches the ClassCastException.
                if (castEvent == null) {
                    registry.getClass();
                    throw null;
                }
                throw new ClassCastException();
            default:
                if (castEvent == null) {
                    registry.getClass();
                    throw null;
                }
                throw new ClassCastException();
        }
    }
}
