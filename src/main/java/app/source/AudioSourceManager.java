/*
 * Starts an audio track source from the shared auto track and wires it to cast and player events.
 * The constructor passes the cast player, emitter and config to the superclass, then subscribes
 * five handlers: the cast status, start and stop handlers on the cast player adapter, and the
 * player-state and audio-changed handlers on the event emitter. dispose removes the same five
 * handlers, so each subscription added in the constructor needs a matching removal there.
 */
package app.source;

import app.cast2.CastMessagingService;
import app.cast2.CastPlayerAdapter;
import app.playback.ConfigService;

import zalvilia.CastStartedEvent;
import zalvilia.CastStatusEvent;
import zalvilia.CastStoppedEvent;

import eventbus.Subscriptions;

import zalvilia.PlayerStateEvent;
import com.bitmovin.player.api.event.SourceEvent;

import subscription2.EventEmitter;

import tracks.ApiJsonConfig;
import tracks.CastEventHandler;
import tracks.PlayerEventHandler;

public final class AudioSourceManager extends ApiJsonConfig implements TrackSource {
    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * both listeners already exist when the constructor subscribes them.
     */
    public final EventListener2 startListener = new EventListener2(this, 0);
    /**
     * Kind 1 marks the stop listener and kind 0 the start listener.
     */
    public final EventListener2 stopListener = new EventListener2(this, 1);

    public AudioSourceManager(CastMessagingService castPlayer, EventEmitter eventEmitter, ConfigService configService) {
        super(TrackSource.autoTrack, castPlayer, eventEmitter, configService);
        CastEventHandler castEventHandler = this.castEventHandler;
        ((CastPlayerAdapter) this.castPlayer).subscribeToEventClass(CastStatusEvent.class, castEventHandler);
        PlayerEventHandler playerEventHandler = this.playerEventHandler;
        EventEmitter emitter = this.eventEmitter;
        // The handlers inherited from the superclass are subscribed by event class on the emitter.
        Subscriptions.subscribe(emitter, PlayerStateEvent.class, playerEventHandler);
        Subscriptions.subscribe(emitter, SourceEvent.AudioChanged.class, this.trackEventHandler);
        CastPlayerAdapter adapter = (CastPlayerAdapter) this.castPlayer;
        adapter.subscribeToEventClass(CastStartedEvent.class, this.startListener);
        adapter.subscribeToEventClass(CastStoppedEvent.class, this.stopListener);
    }

    public final void dispose() {
        CastPlayerAdapter adapter = (CastPlayerAdapter) this.castPlayer;
        // Listeners are removed by instance, which is why they are kept in final fields rather
        // than created inline.
        adapter.unsubscribeListener(this.startListener);
        adapter.unsubscribeListener(this.stopListener);
        ((CastPlayerAdapter) this.castPlayer).unsubscribeListener(this.castEventHandler);
        EventEmitter emitter = this.eventEmitter;
        Subscriptions.unsubscribe(emitter, this.playerEventHandler);
        Subscriptions.unsubscribe(emitter, this.trackEventHandler);
    }
}
