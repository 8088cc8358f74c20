/*
 * Builds the player-wide object graph in one of two constructors, each assigning every field once
 * in dependency order. The Context, PlayerConfig, LicenseKey and ModuleProvider arguments are
 * wrapped as InstanceFactory values, a chain of client providers yields requestFactory, and later
 * bindings take these and earlier fields as inputs. The two constructors wire identically up to
 * mediaItemProvider and from formatProvider on, and differ only in the block that feeds
 * playerApiProvider; mode records which constructor ran. getSessionFactory branches on mode, and
 * getEventBus returns what playerApiProvider yields.
 */
package app.di;

import analytics.backend.TypedDelegate;
import android.content.Context;
import app.ads.ima.ImaProvider;
import app.buffer.FormatProvider;
import app.defaults.DefaultsProvider;
import app.drm.ClockProvider;
import app.errors.ErrorHandlerProvider;
import app.logging.LoggerProvider;
import app.modules.ArgumentProvider;
import app.modules.CacheProvider;
import app.modules.ClientProvider;
import app.modules.ConfigProvider;
import app.modules.ConstantProvider;
import app.modules.DelegatingProvider;
import app.playback.ConnectionProvider;
import app.playback.LicenseKey;
import app.player.Player;
import app.player.core.ServiceFactory;
import app.player.core2.PlayerEventProvider;
import app.player2.ModuleProvider;
import app.player2.TimelineUtils;
import app.player2.WrappingProvider;
import app.result.ComponentFactory;
import app.result.MappingProvider;
import app.store.ConstantValueProvider;
import app.text.TextMetrics;
import ads.ServiceProvider;
import com.bitmovin.player.api.PlayerConfig;
import media.source.StreamProvider;
import player.factories.AggregateProvider;
import player.factories.ProviderFactory;
import player.providers.DispatcherProvider;

/**
 * Player-level dependency graph. The two constructors build two variants of the graph;
 * {@code mode} records which one was built.
 */
public final class PlayerComponent implements AppComponent {

    /**
     * 0 from the six-argument constructor and 1 from the byte variant. It is final, so the branch
     * taken in getSessionFactory is fixed per instance, and any value other than 0 takes the
     * default branch.
     */
    public final int mode;
    /**
     * Typed as AppComponent, but both constructors set it to this, so the casts to PlayerComponent
     * in getSessionFactory hold.
     */
    public final AppComponent selfRef;
    public final InstanceFactory configFactory;
    public final InstanceFactory contextFactory;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider retrofitProvider;
    /**
     * requestFactory is the most widely shared binding in both variants, and many providers below
     * take it as an input.
     */
    public final javax.inject.Provider requestFactory;
    public final javax.inject.Provider clockProvider;
    public final javax.inject.Provider networkProvider;
    public final javax.inject.Provider cacheProvider;
    public final javax.inject.Provider cacheStoreProvider;
    public final javax.inject.Provider loggerProvider;
    public final javax.inject.Provider dispatcherProvider;
    public final InstanceFactory sourceFactory;
    public final javax.inject.Provider interceptorProvider;
    public final javax.inject.Provider drmProvider;
    public final javax.inject.Provider licenseProvider;
    public final javax.inject.Provider analyticsConfigProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider bufferProvider;
    public final javax.inject.Provider trackerProvider;
    public final javax.inject.Provider adaptiveProvider;
    public final javax.inject.Provider bandwidthProvider;
    public final javax.inject.Provider metricsProvider;
    public final javax.inject.Provider playerProvider;
    public final javax.inject.Provider eventBusProvider;
    public final javax.inject.Provider eventDispatchProvider;
    public final javax.inject.Provider adsProvider;
    public final javax.inject.Provider adsLoaderProvider;
    public final javax.inject.Provider adsManagerProvider;
    public final javax.inject.Provider subtitleProvider;
    public final javax.inject.Provider textTrackProvider;
    public final javax.inject.Provider thumbnailProvider;
    public final javax.inject.Provider castProvider;
    public final javax.inject.Provider mediaItemProvider;
    public final javax.inject.Provider mediaSourceProvider;
    public final javax.inject.Provider rendererProvider;
    public final javax.inject.Provider exoPlayerProvider;
    public final javax.inject.Provider audioProvider;
    public final javax.inject.Provider videoProvider;
    public final javax.inject.Provider surfaceProvider;
    public final javax.inject.Provider viewProvider;
    public final javax.inject.Provider uiProvider;
    public final javax.inject.Provider playerApiProvider;
    public final javax.inject.Provider formatProvider;
    public final javax.inject.Provider timerProvider;
    public final javax.inject.Provider scheduleProvider;
    public final javax.inject.Provider permissionProvider;
    public final javax.inject.Provider errorProvider;
    public final javax.inject.Provider resourceProvider;
    public final javax.inject.Provider reportProvider;

    /**
     * Each provider receives the field values current when it is built, and a final field read
     * through this before its assignment is null. Keep every line below the lines that set the
     * fields it passes along.
     */
    public PlayerComponent(final TextMetrics textMetrics, final TextMetrics argumentMetrics, final Context context, final PlayerConfig config, final LicenseKey licenseKey, final ModuleProvider moduleProvider) {
        this.mode = 0;
        this.selfRef = this;
        this.configFactory = InstanceFactory.create(config);
        this.contextFactory = InstanceFactory.create(context);
        // context flows through the local okHttpClientProvider into retrofitProvider and then
        // requestFactory; the local is reachable only through retrofitProvider. textMetrics also
        // feeds permissionProvider and resourceProvider.
        javax.inject.Provider okHttpClientProvider = lb.a_2.a(new ClientProvider(textMetrics, this.contextFactory, 2));
        this.retrofitProvider = lb.a_2.a(new ClientProvider(textMetrics, okHttpClientProvider, 1));
        this.requestFactory = lb.a_2.a(new MappingProvider(this.retrofitProvider, 28));
        this.clockProvider = lb.a_2.a(ConstantValueProvider.INSTANCE);
        // sessionProvider needs clockProvider and an inline mapping over configFactory, so
        // clockProvider is assigned just above it.
        this.sessionProvider = lb.a_2.a(new ComponentFactory(this.clockProvider, lb.a_2.a(new MappingProvider(this.configFactory, 20)), 25));
        this.networkProvider = lb.a_2.a(new ComponentFactory(this.contextFactory, this.configFactory, 20));
        this.cacheProvider = lb.a_2.a(new MappingProvider(lb.a_2.a(new MappingProvider(this.contextFactory, 17)), 16));
        this.cacheStoreProvider = lb.a_2.a(new ComponentFactory(this.cacheProvider, this.requestFactory, 5));
        this.loggerProvider = lb.a_2.a(ConstantProvider.LOGGER);
        this.dispatcherProvider = lb.a_2.a(new MappingProvider(this.loggerProvider, 21));
        // The LicenseKey wrapper is consumed only by drmProvider.
        this.sourceFactory = InstanceFactory.create(licenseKey);
        this.interceptorProvider = lb.a_2.a(new WrappingProvider(this.dispatcherProvider, 6));
        // drmProvider aggregates six earlier bindings: dispatcher, request, license key, network,
        // cache store and interceptor. All six must be set before this line.
        this.drmProvider = lb.a_2.a(new AggregateProvider(this.dispatcherProvider, this.requestFactory, this.sourceFactory, this.networkProvider, this.cacheStoreProvider, this.interceptorProvider));
        this.licenseProvider = lb.a_2.a(new MappingProvider(this.sessionProvider, 25));
        this.analyticsConfigProvider = lb.a_2.a(new MappingProvider(this.configFactory, 12));
        this.analyticsProvider = lb.a_2.a(new ProviderFactory(this.contextFactory, this.analyticsConfigProvider, this.configFactory, 9));
        this.bufferProvider = lb.a_2.a(TimelineUtils.cache);
        this.trackerProvider = lb.a_2.a(new WrappingProvider(lb.a_2.a(DefaultsProvider.INSTANCE), 4));
        this.adaptiveProvider = lb.a_2.a(new ProviderFactory(this.dispatcherProvider, this.trackerProvider, this.cacheStoreProvider, 26));
        this.bandwidthProvider = lb.a_2.a(new ComponentFactory(this.contextFactory, this.configFactory, 10));
        this.metricsProvider = lb.a_2.a(ErrorHandlerProvider.INSTANCE);
        // playerProvider takes ten providers built above plus the ModuleProvider argument, which
        // is wrapped inline and not stored as a field.
        this.playerProvider = lb.a_2.a(new StreamProvider(this.contextFactory, this.sessionProvider, this.dispatcherProvider, this.requestFactory, this.analyticsProvider, this.bufferProvider, this.trackerProvider, this.adaptiveProvider, this.bandwidthProvider, this.metricsProvider, InstanceFactory.create(moduleProvider), 1));
        this.eventBusProvider = lb.a_2.a(new ProviderFactory(this.requestFactory, this.networkProvider, lb.a_2.a(DispatcherProvider.INSTANCE), 4));
        this.eventDispatchProvider = lb.a_2.a(new ServiceFactory(this.dispatcherProvider, this.sessionProvider, this.requestFactory, this.playerProvider, 10));
        this.adsProvider = lb.a_2.a(LoggerProvider.INSTANCE);
        this.adsLoaderProvider = lb.a_2.a(new ComponentFactory(this.contextFactory, this.requestFactory, 23));
        this.adsManagerProvider = lb.a_2.a(new WrappingProvider(lb.a_2.a(ConstantProvider.ADS_MANAGER), 7));
        // subtitleProvider depends on adsLoaderProvider and adsManagerProvider, so those two
        // precede it.
        this.subtitleProvider = lb.a_2.a(new ConnectionProvider(this.requestFactory, this.adsLoaderProvider, this.adsManagerProvider, 6));
        this.textTrackProvider = lb.a_2.a(new MappingProvider(this.requestFactory, 27));
        this.thumbnailProvider = lb.a_2.a(new MappingProvider(this.requestFactory, 22));
        this.castProvider = lb.a_2.a(ConstantProvider.CAST);
        this.mediaItemProvider = lb.a_2.a(new ServiceFactory(this.contextFactory, this.configFactory, this.sessionProvider, lb.a_2.a(new MappingProvider(this.requestFactory, 9))));
        // The variant-specific block starts here. In this variant mediaSourceProvider comes from
        // configFactory, and argumentMetrics feeds audio, video and surface through
        // ArgumentProvider with 2, 1 and 0.
        this.mediaSourceProvider = lb.a_2.a(new ConfigProvider(this.configFactory, 2));
        this.rendererProvider = lb.a_2.a(ImaProvider.INSTANCE);
        this.exoPlayerProvider = lb.a_2.a(new CacheProvider(this.contextFactory, this.requestFactory, this.mediaSourceProvider, this.rendererProvider, this.configFactory, 0));
        this.audioProvider = lb.a_2.a(new ArgumentProvider(argumentMetrics, 2));
        this.videoProvider = lb.a_2.a(new ArgumentProvider(argumentMetrics, 1));
        this.surfaceProvider = lb.a_2.a(new ArgumentProvider(argumentMetrics, 0));
        // In this variant viewProvider holds the ServiceProvider built over adsProvider and
        // ClockProvider.INSTANCE. The byte variant builds the same thing but stores it in
        // uiProvider.
        this.viewProvider = lb.a_2.a(new ServiceProvider(this.adsProvider, this.contextFactory, this.networkProvider, this.requestFactory, lb.a_2.a(ClockProvider.INSTANCE), 3));
        // uiProvider holds FormatProvider.THIRD here, while the byte variant stores that constant
        // in rendererProvider.
        this.uiProvider = lb.a_2.a(FormatProvider.THIRD);
        // PlayerEventProvider takes 23 arguments, and positions 18 to 22 differ between variants.
        // Traced through, its inline ServiceProvider gets the same inputs in both variants. In
        // third position it gets viewProvider here and uiProvider there, both the ServiceProvider
        // over adsProvider. In fifth position it gets uiProvider here and rendererProvider there,
        // both FormatProvider.THIRD.
        this.playerApiProvider = lb.a_2.a(new PlayerEventProvider(this.configFactory, this.retrofitProvider, this.requestFactory, this.sessionProvider, this.networkProvider, this.cacheStoreProvider, this.drmProvider, this.licenseProvider, this.playerProvider, this.eventBusProvider, this.eventDispatchProvider, this.adsProvider, this.subtitleProvider, this.textTrackProvider, this.thumbnailProvider, this.castProvider, this.mediaItemProvider, this.exoPlayerProvider, this.audioProvider, this.videoProvider, this.surfaceProvider, lb.a_2.a(new ServiceProvider(this.dispatcherProvider, this.requestFactory, this.viewProvider, this.playerProvider, this.uiProvider, 4)), this.loggerProvider));
        // From this line to the end of the constructor, the wiring matches the byte variant line
        // for line.
        this.formatProvider = lb.a_2.a(FormatProvider.SECOND);
        this.timerProvider = lb.a_2.a(new WrappingProvider(this.contextFactory, 3));
        this.scheduleProvider = lb.a_2.a(new WrappingProvider(this.cacheProvider, 5));
        this.permissionProvider = lb.a_2.a(new ConfigProvider(textMetrics, this.contextFactory));
        // errorProvider reuses bandwidthProvider, which is assigned well above.
        this.errorProvider = lb.a_2.a(new ProviderFactory(this.contextFactory, this.configFactory, this.bandwidthProvider, 11));
        this.resourceProvider = lb.a_2.a(new ClientProvider(textMetrics, this.contextFactory, 0));
        this.reportProvider = lb.a_2.a(new MappingProvider(this.eventBusProvider, 6));
    }

    // The byte parameter only selects this second variant of the graph.
    public PlayerComponent(final TextMetrics textMetrics, final TextMetrics argumentMetrics, final Context context, final PlayerConfig config, final LicenseKey licenseKey, final ModuleProvider moduleProvider, final byte variant) {
        // Up to mediaItemProvider this constructor repeats the first one exactly. A change to a
        // shared binding must be made in both constructors, or the two graphs will diverge.
        this.mode = 1;
        this.selfRef = this;
        this.configFactory = InstanceFactory.create(config);
        this.contextFactory = InstanceFactory.create(context);
        javax.inject.Provider okHttpClientProvider = lb.a_2.a(new ClientProvider(textMetrics, this.contextFactory, 2));
        this.retrofitProvider = lb.a_2.a(new ClientProvider(textMetrics, okHttpClientProvider, 1));
        this.requestFactory = lb.a_2.a(new MappingProvider(this.retrofitProvider, 28));
        this.clockProvider = lb.a_2.a(ConstantValueProvider.INSTANCE);
        this.sessionProvider = lb.a_2.a(new ComponentFactory(this.clockProvider, lb.a_2.a(new MappingProvider(this.configFactory, 20)), 25));
        this.networkProvider = lb.a_2.a(new ComponentFactory(this.contextFactory, this.configFactory, 20));
        this.cacheProvider = lb.a_2.a(new MappingProvider(lb.a_2.a(new MappingProvider(this.contextFactory, 17)), 16));
        this.cacheStoreProvider = lb.a_2.a(new ComponentFactory(this.cacheProvider, this.requestFactory, 5));
        this.loggerProvider = lb.a_2.a(ConstantProvider.LOGGER);
        this.dispatcherProvider = lb.a_2.a(new MappingProvider(this.loggerProvider, 21));
        this.sourceFactory = InstanceFactory.create(licenseKey);
        this.interceptorProvider = lb.a_2.a(new WrappingProvider(this.dispatcherProvider, 6));
        this.drmProvider = lb.a_2.a(new AggregateProvider(this.dispatcherProvider, this.requestFactory, this.sourceFactory, this.networkProvider, this.cacheStoreProvider, this.interceptorProvider));
        this.licenseProvider = lb.a_2.a(new MappingProvider(this.sessionProvider, 25));
        this.analyticsConfigProvider = lb.a_2.a(new MappingProvider(this.configFactory, 12));
        this.analyticsProvider = lb.a_2.a(new ProviderFactory(this.contextFactory, this.analyticsConfigProvider, this.configFactory, 9));
        this.bufferProvider = lb.a_2.a(TimelineUtils.cache);
        this.trackerProvider = lb.a_2.a(new WrappingProvider(lb.a_2.a(DefaultsProvider.INSTANCE), 4));
        this.adaptiveProvider = lb.a_2.a(new ProviderFactory(this.dispatcherProvider, this.trackerProvider, this.cacheStoreProvider, 26));
        this.bandwidthProvider = lb.a_2.a(new ComponentFactory(this.contextFactory, this.configFactory, 10));
        this.metricsProvider = lb.a_2.a(ErrorHandlerProvider.INSTANCE);
        this.playerProvider = lb.a_2.a(new StreamProvider(this.contextFactory, this.sessionProvider, this.dispatcherProvider, this.requestFactory, this.analyticsProvider, this.bufferProvider, this.trackerProvider, this.adaptiveProvider, this.bandwidthProvider, this.metricsProvider, InstanceFactory.create(moduleProvider), 1));
        this.eventBusProvider = lb.a_2.a(new ProviderFactory(this.requestFactory, this.networkProvider, lb.a_2.a(DispatcherProvider.INSTANCE), 4));
        this.eventDispatchProvider = lb.a_2.a(new ServiceFactory(this.dispatcherProvider, this.sessionProvider, this.requestFactory, this.playerProvider, 10));
        this.adsProvider = lb.a_2.a(LoggerProvider.INSTANCE);
        this.adsLoaderProvider = lb.a_2.a(new ComponentFactory(this.contextFactory, this.requestFactory, 23));
        this.adsManagerProvider = lb.a_2.a(new WrappingProvider(lb.a_2.a(ConstantProvider.ADS_MANAGER), 7));
        this.subtitleProvider = lb.a_2.a(new ConnectionProvider(this.requestFactory, this.adsLoaderProvider, this.adsManagerProvider, 6));
        this.textTrackProvider = lb.a_2.a(new MappingProvider(this.requestFactory, 27));
        this.thumbnailProvider = lb.a_2.a(new MappingProvider(this.requestFactory, 22));
        this.castProvider = lb.a_2.a(ConstantProvider.CAST);
        this.mediaItemProvider = lb.a_2.a(new ServiceFactory(this.contextFactory, this.configFactory, this.sessionProvider, lb.a_2.a(new MappingProvider(this.requestFactory, 9))));
        // In this variant argumentMetrics is used only here, wrapped in an InstanceFactory rather
        // than in ArgumentProvider.
        this.mediaSourceProvider = lb.a_2.a(new InstanceFactory(argumentMetrics, 7));
        this.rendererProvider = lb.a_2.a(FormatProvider.THIRD);
        // exoPlayerProvider is built from rendererProvider and context. It feeds audioProvider and
        // viewProvider, but playerApiProvider's eighteenth argument here is mediaSourceProvider,
        // not exoPlayerProvider.
        this.exoPlayerProvider = lb.a_2.a(new DelegatingProvider(this.rendererProvider, this.contextFactory, 1));
        this.audioProvider = lb.a_2.a(new ServiceFactory(this.dispatcherProvider, this.sessionProvider, this.requestFactory, this.exoPlayerProvider, 8));
        this.videoProvider = lb.a_2.a(new ComponentFactory(this.retrofitProvider, this.requestFactory, 14));
        // surfaceProvider reaches playerApiProvider only through the inline ProviderFactory inside
        // viewProvider; the twenty-first argument below is viewProvider.
        this.surfaceProvider = lb.a_2.a(new MappingProvider(this.retrofitProvider, 29));
        this.viewProvider = lb.a_2.a(new ComponentFactory(this.exoPlayerProvider, lb.a_2.a(new ProviderFactory(this.sessionProvider, this.requestFactory, this.surfaceProvider, 21)), 15));
        this.uiProvider = lb.a_2.a(new ServiceProvider(this.adsProvider, this.contextFactory, this.networkProvider, this.requestFactory, lb.a_2.a(ClockProvider.INSTANCE), 3));
        // Compared with the first variant, positions 18 to 21 receive mediaSourceProvider,
        // audioProvider, videoProvider and viewProvider, and the inline ServiceProvider receives
        // uiProvider and rendererProvider.
        this.playerApiProvider = lb.a_2.a(new PlayerEventProvider(this.configFactory, this.retrofitProvider, this.requestFactory, this.sessionProvider, this.networkProvider, this.cacheStoreProvider, this.drmProvider, this.licenseProvider, this.playerProvider, this.eventBusProvider, this.eventDispatchProvider, this.adsProvider, this.subtitleProvider, this.textTrackProvider, this.thumbnailProvider, this.castProvider, this.mediaItemProvider, this.mediaSourceProvider, this.audioProvider, this.videoProvider, this.viewProvider, lb.a_2.a(new ServiceProvider(this.dispatcherProvider, this.requestFactory, this.uiProvider, this.playerProvider, this.rendererProvider, 4)), this.loggerProvider));
        this.formatProvider = lb.a_2.a(FormatProvider.SECOND);
        this.timerProvider = lb.a_2.a(new WrappingProvider(this.contextFactory, 3));
        this.scheduleProvider = lb.a_2.a(new WrappingProvider(this.cacheProvider, 5));
        this.permissionProvider = lb.a_2.a(new ConfigProvider(textMetrics, this.contextFactory));
        this.errorProvider = lb.a_2.a(new ProviderFactory(this.contextFactory, this.configFactory, this.bandwidthProvider, 11));
        this.resourceProvider = lb.a_2.a(new ClientProvider(textMetrics, this.contextFactory, 0));
        this.reportProvider = lb.a_2.a(new MappingProvider(this.eventBusProvider, 6));
    }

    @Override
    public final SessionComponentFactory getSessionFactory() {
        // Each call creates a new TypedDelegate over this component. The two variants differ only
        // in the integer passed, 22 for mode 0 and 23 otherwise.
        switch(this.mode) {
        case 0:
            return new TypedDelegate((PlayerComponent)this.selfRef, 22);
        default:
            return new TypedDelegate((PlayerComponent)this.selfRef, 23);
        }
    }

    @Override
    public final Player getEventBus() {
        // Both branches make the same call. The variants differ only in how playerApiProvider was
        // wired, and its result is cast to Player.
        switch(this.mode) {
        case 0:
            return (Player)this.playerApiProvider.get();
        default:
            return (Player)this.playerApiProvider.get();
        }
    }
}
