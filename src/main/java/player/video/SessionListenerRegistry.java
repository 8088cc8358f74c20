/*
 * Connects a playback session to cast traffic from two directions. PlayerEvent.CastStarted and
 * CastStopped arrive through the emitter, and cast-side state, start and stop events arrive
 * through the cast adapter. All subscriptions are made in the constructor, so a registry listens
 * as soon as it exists. dispose is the only place in this class where they are released.
 */
package player.video;

import app.cast2.CastPlayerAdapter;
import app.cast2.CastMessagingService;
import app.playback.ActiveSourceResolver;
import zalvilia.PlayerStateEvent;
import zalvilia.CastStartedEvent;
import zalvilia.CastStoppedEvent;
import com.bitmovin.player.api.event.PlayerEvent;
import eventbus.Subscriptions;
import session.EventSourceHolder;
import session.PlaybackSessionBase;
import session.SessionEvents;
import subscription2.EventEmitter;

public final class SessionListenerRegistry extends PlaybackSessionBase implements PlaybackConfig2 {
    /**
     * Field initialisers run right after the super call and before the rest of the constructor
     * body, so both dispatchers exist when they are subscribed below.
     */
    public final EventDispatcher primaryListener = new EventDispatcher(this, 0);
    public final EventDispatcher secondaryListener = new EventDispatcher(this, 1);

    public SessionListenerRegistry(CastMessagingService eventScopeProvider, EventEmitter eventEmitter, ActiveSourceResolver activeSourceResolver) {
        // The base receives autoFormat as the starting quality, along with the messaging service,
        // emitter and resolver. eventSource, castAdapter, sessionEvents, emitter and zalviLia are
        // read from the base after super returns.
        super(PlaybackConfig2.autoFormat, eventScopeProvider, eventEmitter, activeSourceResolver);

        // eventSource is cast to EventSourceHolder and castAdapter to CastPlayerAdapter, so a base
        // holding other types throws ClassCastException here.
        EventSourceHolder source = (EventSourceHolder) super.eventSource;
        ((CastPlayerAdapter) castAdapter).subscribeToEventClass(PlayerStateEvent.class, source);

        SessionEvents events = this.sessionEvents;
        EventEmitter emitter = this.emitter;
        // getClass null-checks emitter. A null emitter throws NullPointerException at this point,
        // after the PlayerStateEvent subscription above but before either emitter subscription.
        emitter.getClass();
        Subscriptions.subscribe(emitter, PlayerEvent.CastStopped.class, events);
        Subscriptions.subscribe(emitter, PlayerEvent.CastStarted.class, zalviLia);

        // The dispatchers are subscribed last and by event class: CastStartedEvent goes to
        // primaryListener (index 0) and CastStoppedEvent to secondaryListener (index 1).
        CastPlayerAdapter adapter = (CastPlayerAdapter) castAdapter;
        adapter.subscribeToEventClass(CastStartedEvent.class, primaryListener);
        adapter.subscribeToEventClass(CastStoppedEvent.class, secondaryListener);
    }

    /**
     * Uses the same five listeners the constructor subscribed: both dispatchers, eventSource,
     * sessionEvents and zalviLia.
     */
    @Override
    public final void dispose() {
        // Adapter-side listeners are removed first, both dispatchers and then eventSource; the
        // emitter-side pair follows.
        CastPlayerAdapter adapter = (CastPlayerAdapter) castAdapter;
        adapter.unsubscribeListener(primaryListener);
        adapter.unsubscribeListener(secondaryListener);

        EventSourceHolder eventSource = this.eventSource;
        ((CastPlayerAdapter) castAdapter).unsubscribeListener(eventSource);

        SessionEvents sessionEvents = this.sessionEvents;
        EventEmitter emitter = this.emitter;
        // As in the constructor, getClass null-checks emitter; a null emitter here throws after
        // the adapter listeners are already removed.
        emitter.getClass();
        Subscriptions.unsubscribe(emitter, sessionEvents);

        Subscriptions.unsubscribe(emitter, zalviLia);
    }
}
