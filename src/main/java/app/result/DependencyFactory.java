/*
 * Acts as an injection provider that builds one of four components, chosen by an integer type
 * fixed at construction. Each get() call pulls the arguments from the eight stored providers from
 * first to eighth, casts each value to the type that component needs and passes them to a new
 * instance. Which slot feeds which argument depends on the type, so each factory must be wired
 * with providers that match its type's layout. Types 0, 1 and 2 have their own branches, and any
 * other value builds the cast playback controller.
 */
package app.result;

import app.playback.control.SourceChangeController;

import android.os.Handler;

import com.google.android.gms.cast.framework.CastContext;

import app.cast2.CastPlaylistLoader;
import app.cast2.CastMessagingService;
import app.buffer.ChunkTracker;
import app.player2.ExoPlayerWrapper;
import app.playback.ActiveSourceResolver;
import app.playback.CastPlaybackController;
import app.playback.ConfigService;
import app.playback.PlaybackService;
import app.playback.PlaybackService2;
import app.playback.SeekController;
import app.playback.SourceRegistry;
import app.playback.TrackSelectionManager;
import app.playback.control.SourceSeekHandler;
import app.store.EventBus;
import app.store.PlaybackStore;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.CoroutineScopeProvider;

import subscription2.ErrorEmitter;
import subscription2.EventEmitter;

import app.offline.OfflineContentRepository;

import inject.Provider2;

/** Builds the component selected by {@code type} from eight dependency providers. */
public final class DependencyFactory implements Provider2 {
    /**
     * Selects the branch in get(). It is set once and read on every call, and every value other
     * than 0, 1 and 2 reaches the default branch.
     */
    public final int type;
    /**
     * Slots are read in order on each get(), and what a slot must supply depends on type: for
     * example, slot one must yield a String for type 0 but a PlaybackStore for type 1.
     */
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;
    public final Provider2 fifthProvider;
    public final Provider2 sixthProvider;
    public final Provider2 seventhProvider;
    public final Provider2 eighthProvider;

    /**
     * The type is the last argument, after the eight providers, which are stored in the order they
     * are passed.
     */
    public DependencyFactory(
            Provider2 provider2, Provider2 provider22, Provider2 provider23, Provider2 provider24,
            Provider2 provider25, Provider2 provider26, Provider2 provider27, Provider2 provider28,
            int i) {
        this.type = i;
        this.firstProvider = provider2;
        this.secondProvider = provider22;
        this.thirdProvider = provider23;
        this.fourthProvider = provider24;
        this.fifthProvider = provider25;
        this.sixthProvider = provider26;
        this.seventhProvider = provider27;
        this.eighthProvider = provider28;
    }

    @Override
    public final Object get() {
        // Nothing is cached: every call asks the providers again and builds a new object, so
        // whether arguments are shared depends on the providers alone.
        switch (this.type) {
            // Type 0 builds an AdBreak from a string, a scope provider, the event bus, error
            // emitter, player wrapper, chunk tracker, date range parsers and offline repository.
            case 0:
                // If a provider returns an object of another type, its cast throws
                // ClassCastException out of get() before the component is constructed.
                String str = (String) this.firstProvider.get();
                CoroutineScopeProvider coroutineScopeProvider = (CoroutineScopeProvider) this.secondProvider.get();
                EventBus eventBus = (EventBus) this.thirdProvider.get();
                ErrorEmitter errorEmitter = (ErrorEmitter) this.fourthProvider.get();
                ExoPlayerWrapper exoPlayerWrapper = (ExoPlayerWrapper) this.fifthProvider.get();
                ChunkTracker chunkTracker = (ChunkTracker) this.sixthProvider.get();
                DateRangeParsers dateRangeParsers = (DateRangeParsers) this.seventhProvider.get();
                OfflineContentRepository offlineContentRepository = (OfflineContentRepository) this.eighthProvider.get();
                return new AdBreak(str, coroutineScopeProvider, eventBus, errorEmitter, exoPlayerWrapper, chunkTracker, dateRangeParsers, offlineContentRepository);
            // Type 1 builds a SourceSeekHandler with seven arguments, and both the seventh and the
            // eighth provider must supply a PlaybackService.
            case 1:
                PlaybackStore playbackStore = (PlaybackStore) this.firstProvider.get();
                SourceRegistry sourceRegistry = (SourceRegistry) this.secondProvider.get();
                ActiveSourceResolver activeSourceResolver = (ActiveSourceResolver) this.thirdProvider.get();
                EventEmitter eventEmitter = (EventEmitter) this.fourthProvider.get();
                TrackSelectionManager trackSelectionManager = (TrackSelectionManager) this.fifthProvider.get();
                CastPlaylistLoader castPlaylistLoader = (CastPlaylistLoader) this.sixthProvider.get();
                PlaybackService playbackService = (PlaybackService) this.seventhProvider.get();
                return new SourceSeekHandler(playbackStore, sourceRegistry, activeSourceResolver, eventEmitter, trackSelectionManager, playbackService, (PlaybackService) this.eighthProvider.get());
            // Type 2 builds PlaybackService2, passing all eight provider values in slot order.
            case 2:
                CoroutineScope coroutineScope = (CoroutineScope) this.firstProvider.get();
                PlaybackStore playbackStore2 = (PlaybackStore) this.secondProvider.get();
                EventEmitter eventEmitter2 = (EventEmitter) this.thirdProvider.get();
                ConfigService configService = (ConfigService) this.fourthProvider.get();
                ExoPlayerWrapper exoPlayerWrapper2 = (ExoPlayerWrapper) this.fifthProvider.get();
                ActiveSourceResolver activeSourceResolver2 = (ActiveSourceResolver) this.sixthProvider.get();
                SeekController seekController = (SeekController) this.seventhProvider.get();
                SourceChangeController sourceSwitcher = (SourceChangeController) this.eighthProvider.get();
                return new PlaybackService2(coroutineScope, playbackStore2, eventEmitter2, configService, exoPlayerWrapper2, activeSourceResolver2, seekController, sourceSwitcher);
            // Any other type, negative ones included, builds a CastPlaybackController, and here
            // the eighth provider must yield a ConfigService.
            default:
                PlaybackStore playbackStore3 = (PlaybackStore) this.firstProvider.get();
                ActiveSourceResolver activeSourceResolver3 = (ActiveSourceResolver) this.secondProvider.get();
                CastPlaylistLoader castPlaylistLoader2 = (CastPlaylistLoader) this.thirdProvider.get();
                CastContext castContext = (CastContext) this.fourthProvider.get();
                CastMessagingService eventScopeProvider = (CastMessagingService) this.fifthProvider.get();
                Handler handler = (Handler) this.sixthProvider.get();
                EventEmitter eventEmitter3 = (EventEmitter) this.seventhProvider.get();
                return new CastPlaybackController(playbackStore3, activeSourceResolver3, castPlaylistLoader2, castContext, eventScopeProvider, handler, eventEmitter3, (ConfigService) this.eighthProvider.get());
        }
    }
}
