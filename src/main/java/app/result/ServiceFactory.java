/*
 * Supplies components through the Provider2 interface, chosen by an integer type fixed at
 * construction. Most types build a new object with no arguments on each get() call. A few types
 * first assemble or configure their object, and one type returns null. Types 0 to 27 have their
 * own cases, and any other value builds a DefaultHolder.
 */
package app.result;

import app.ads.AdViewGroupHolder;

import app.ads.ima.AdBreakManager;
import app.ads.ima.ImaAdsTracker;
import app.buffer.BufferPolicy;
import app.buffer.BufferStats;
import app.buffer.ChunkTracker;
import app.buffer.ExecutorHolder;
import app.drm.DrmSession;
import app.player.holder.PlayerHolder;
import app.player2.AdsLoader;
import app.scope.AppCoroutineScope;
import app.store.StateStoreImpl;
import app.ui.touch.AdEventCallbacks;

import audio.AudioTrackIdStorage;

import adevents.AdEventConsumer;

import kotlinx.coroutines.CoroutineDispatcher;

import components.SharedHelper;

import features.FeatureHolder;

import state.StateHolder;

import defaults.DefaultHolder;

import inject.Provider2;

import metrics.MetricsHolder;

import media.source.AdPlaybackMediator;

import providers.ProviderA;
import providers.ProviderB;

import player.providers.TimerHolder;

import renderers.RendererA;

import sources.SourceFactory;

import common.ProgressListener;

import app.init.InstanceHolder;

/** Creates a new instance of the component selected by {@code type}. */
public final class ServiceFactory implements Provider2 {
    /**
     * Selects the branch in get(). Values 0 to 27 are matched directly, and any value that is
     * negative or above 27 yields a DefaultHolder.
     */
    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        // Every case except 13 builds a fresh object, so two calls on one factory never return the
        // same instance, and a caller that needs sharing must keep the result.
        switch (this.type) {
            case 0:
                return new ResultHandler();
            case 1:
                return new TimerHolder();
            case 2:
                return new AdPlaybackMediator();
            case 3:
                return new ImaAdsTracker();
            case 4:
                return new AdBreakManager();
            case 5:
                return new AdEventConsumer();
            // Types 6, 7 and 8 each return a new ChunkTracker, so every slot wired to one of them
            // gets a separate tracker.
            case 6:
                return new ChunkTracker();
            case 7:
                return new ChunkTracker();
            case 8:
                return new ChunkTracker();
            case 9:
                return new AdViewGroupHolder();
            case 10:
                return new InstanceHolder();
            case 11:
                // The same callbacks object is handed to the scope and also supplies the scope's
                // dispatcher through its context. That context is cast to CoroutineDispatcher and
                // throws ClassCastException if it is of another type.
                AdEventCallbacks callbacks = new AdEventCallbacks(17);
                return new AppCoroutineScope("root_scope_provider", null, callbacks, (CoroutineDispatcher) callbacks.getContext());
            case 12:
                return new SharedHelper();
            // Type 13 returns null, so a caller using this type gets no object.
            case 13:
                return null;
            case 14:
                return new FeatureHolder();
            case 15:
                return new StateHolder();
            case 16:
                return new AudioTrackIdStorage();
            case 17:
                // The loader is built with a new source factory and true, then given the default
                // progress listener and enabled before it is returned, so callers receive it
                // already configured.
                AdsLoader loader = new AdsLoader(new SourceFactory(), true);
                loader.progressListener = ProgressListener.DEFAULT;
                loader.enabled = true;
                return loader;
            case 18:
                return new BufferPolicy();
            case 19:
                return new BufferStats();
            case 20:
                return new ExecutorHolder();
            case 21:
                return new MetricsHolder();
            case 22:
                return new ProviderA();
            case 23:
                return new ProviderB();
            case 24:
                return new PlayerHolder();
            case 25:
                return new RendererA();
            case 26:
                return new DrmSession();
            case 27:
                return new StateStoreImpl();
            default:
                return new DefaultHolder();
        }
    }
}
