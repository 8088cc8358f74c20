/*
 * Builds the per-session object graph entirely in the constructor. Each binding is a provider
 * whose inputs are the parent component's providers plus bindings already assigned here, so the
 * order of assignments follows the dependencies. The four constructor arguments enter the graph
 * only through InstanceFactory or TextMetricsProvider wrappers. Afterwards the interface methods
 * read from the graph: two call get() on stored providers and cast the result, and the third
 * creates a new AdBreak from the parent and this component.
 */
package app.di;

import app.buffer.FormatProvider;
import app.executor.ExecutorProvider;
import app.modules.CacheProvider;
import app.modules.ConfigProvider;
import app.modules.DelegatingProvider;
import app.modules.TextMetricsProvider;
import app.playback.ConnectionProvider;
import app.playback.LiveConfigProvider;
import app.playback.PlaybackSession;
import app.playback.SessionStoreProvider;
import app.playback.SourceRegistry;
import app.player.core.BundleProvider;
import app.player.core.ResponseProvider;
import app.player.core.ServiceFactory;
import app.playlist.PlaylistConfig;
import app.player2.WrappingProvider;
import app.result.ComponentFactory;
import app.result.DependencyFactory;
import app.result.MappingProvider;
import app.text.TextMetrics;
import app.threading.ThreadProvider;
import ads.PlaylistProvider;
import ads.ServiceProvider;
import playback.core.EventProvider;
import player.factories.ProviderFactory;

/**
 * Dependency graph for one playback session, built on top of the player-level component.
 */
public final class PlaybackComponent implements SessionComponent {

    /**
     * Set to this by the constructor and never reassigned; getLiveSourceFactory passes it along
     * with the parent.
     */
    public final PlaybackComponent selfRef;
    /**
     * Kept only so getLiveSourceFactory can reach the parent; the constructor reads the parent's
     * providers straight from its parameter.
     */
    public final PlayerAppComponent parentComponent;
    /**
     * Wraps the constructor's playlistConfig. It feeds the first DelegatingProvider under
     * sessionComponent and is the first argument of SessionStoreProvider.
     */
    public final InstanceFactory playlistConfigFactory;
    /**
     * Providers are raw javax.inject.Provider, so get() returns Object and every reader must cast,
     * as the getters below do.
     */
    public final javax.inject.Provider sessionComponent;
    public final javax.inject.Provider sourceRegistryProvider;
    public final javax.inject.Provider sessionProcessor;
    public final javax.inject.Provider sessionController;
    public final javax.inject.Provider bundleProvider;
    public final javax.inject.Provider dispatcherWrapper;
    public final javax.inject.Provider responseProvider;
    public final javax.inject.Provider sessionRequestMapper;
    public final javax.inject.Provider playerMapper;
    public final javax.inject.Provider rootBundleProvider;
    public final javax.inject.Provider sessionProviderFactory;
    public final javax.inject.Provider serviceFactory;
    public final javax.inject.Provider connectionProvider;
    public final javax.inject.Provider componentFactory;
    public final javax.inject.Provider connectionFactory;
    public final javax.inject.Provider playlistProvider;
    public final javax.inject.Provider streamResponseProvider;
    public final javax.inject.Provider threadProvider;
    public final javax.inject.Provider configMapper;
    public final javax.inject.Provider playlistSourceProvider;
    public final javax.inject.Provider playlistWrapper;
    public final javax.inject.Provider componentSource;
    public final javax.inject.Provider serviceProvider;
    public final javax.inject.Provider cacheProvider;
    public final javax.inject.Provider sessionMapper;
    public final javax.inject.Provider liveConfigProvider;
    public final javax.inject.Provider eventProvider;
    public final javax.inject.Provider analyticsService;
    public final javax.inject.Provider playerFactory;
    public final TextMetricsProvider textMetricsProvider;
    public final javax.inject.Provider stateService;
    public final javax.inject.Provider playbackResponse;
    public final javax.inject.Provider sessionResponse;
    public final TextMetricsProvider fallbackTextProvider;
    public final javax.inject.Provider dependencyFactory;
    public final javax.inject.Provider playheadFactory;
    public final javax.inject.Provider sourceProviderFactory;
    public final javax.inject.Provider bufferResponse;
    public final javax.inject.Provider playbackFactory;
    public final javax.inject.Provider playbackService;
    public final javax.inject.Provider sessionConnectionProvider;
    public final javax.inject.Provider playbackSessionProvider;
    public final javax.inject.Provider eventSource;
    public final javax.inject.Provider stateServiceFactory;
    public final javax.inject.Provider bundleSource;
    public final InstanceFactory subcomponentFactory;
    public final javax.inject.Provider serviceSource;
    public final TextMetricsProvider textMetricsRoot;
    public final javax.inject.Provider formatProvider;
    public final javax.inject.Provider wrappedExecutor;

    /**
     * Fields are assigned top to bottom, and each provider receives the field values current at
     * that moment. Reading a final field through this before its assignment yields null, so moving
     * a line above the line that sets a field it passes along would hand null to that provider.
     * For example, sourceRegistryProvider must follow sessionComponent, and sessionProcessor must
     * follow both.
     */
    public PlaybackComponent(final PlayerAppComponent parent, final TextMetrics subcomponentMetrics, final TextMetrics textMetrics, final PlaylistConfig playlistConfig) {
        this.selfRef = this;
        this.parentComponent = parent;
        this.playlistConfigFactory = InstanceFactory.create(playlistConfig);
        // sessionComponent joins the per-session playlist config to the parent's player config
        // through an inline DelegatingProvider, and many later bindings take it as an input.
        this.sessionComponent = lb.a_2.a(new ComponentFactory(parent.sessionProvider, lb.a_2.a(new DelegatingProvider(parent.playerConfig, this.playlistConfigFactory, 0)), 24));
        this.sourceRegistryProvider = lb.a_2.a(new ServiceFactory(parent.requestFactory, this.sessionComponent, this.playlistConfigFactory, parent.playerConfig, 12));
        this.sessionProcessor = lb.a_2.a(new ComponentFactory(this.sessionComponent, this.sourceRegistryProvider, 21));
        this.sessionController = lb.a_2.a(new ComponentFactory(parent.sessionProvider, this.sessionProcessor, 3));
        // bundleProvider is read later only by dependencyFactory and by the SessionStoreProvider
        // behind playbackSessionProvider. Its inline MappingProvider over sessionProcessor is not
        // stored anywhere else.
        this.bundleProvider = lb.a_2.a(new BundleProvider(parent.requestFactory, parent.playerConfig, this.sessionProcessor, parent.renderProvider, this.sessionController, parent.trackProvider, lb.a_2.a(new MappingProvider(this.sessionProcessor, 13)), parent.playbackProvider, parent.cacheProvider, 2));
        // dispatcherWrapper depends only on the parent's clockProvider and is the first argument
        // of many later bindings, so it must stay above them.
        this.dispatcherWrapper = lb.a_2.a(new WrappingProvider(parent.clockProvider, 1));
        this.responseProvider = lb.a_2.a(new ResponseProvider(this.sessionComponent, parent.playbackProvider, parent.logProvider, this.dispatcherWrapper, parent.playerConfig, this.sessionProcessor, 1));
        this.sessionRequestMapper = lb.a_2.a(new MappingProvider(lb.a_2.a(new MappingProvider(this.sessionProcessor, 24)), 4));
        this.playerMapper = lb.a_2.a(new MappingProvider(parent.playbackProvider, 3));
        // rootBundleProvider combines dispatcherWrapper, responseProvider, sessionRequestMapper
        // and playerMapper, so all four must already be assigned.
        this.rootBundleProvider = lb.a_2.a(new BundleProvider(this.dispatcherWrapper, this.sessionComponent, parent.requestFactory, parent.networkInfo, parent.playbackProvider, this.responseProvider, this.sessionRequestMapper, this.playerMapper, this.sessionProcessor, 0));
        this.sessionProviderFactory = lb.a_2.a(new ProviderFactory(this.sessionComponent, this.sessionProcessor, parent.playbackProvider, 3));
        this.serviceFactory = lb.a_2.a(new ServiceFactory(this.dispatcherWrapper, this.sessionComponent, parent.playerConfig, parent.requestFactory, 1));
        // connectionProvider needs rootBundleProvider. Its own consumers are componentFactory,
        // connectionDelegate and sessionPlaylistProvider further down.
        this.connectionProvider = lb.a_2.a(new ConnectionProvider(this.sessionComponent, this.sessionProcessor, this.rootBundleProvider, 0));
        // The DependencyFactory and the MappingProvider over sessionComponent built inline here
        // are reachable only through componentFactory, which also takes rootBundleProvider.
        this.componentFactory = lb.a_2.a(new ComponentFactory(lb.a_2.a(new DependencyFactory(this.dispatcherWrapper, this.sessionComponent, parent.requestFactory, parent.networkInfo, parent.playbackProvider, this.sessionProcessor, this.connectionProvider, lb.a_2.a(new MappingProvider(this.sessionComponent, 5)), 2)), this.rootBundleProvider, 8));
        this.connectionFactory = lb.a_2.a(new ConnectionProvider(this.sessionComponent, parent.requestFactory, parent.playbackProvider, 2));
        this.playlistProvider = lb.a_2.a(new PlaylistProvider(parent.requestFactory, parent.resolverProvider, this.sessionProcessor, parent.networkInfo, parent.playbackProvider, parent.renderProvider, parent.httpClient, 3));
        this.streamResponseProvider = lb.a_2.a(new ResponseProvider(parent.requestFactory, this.sessionProcessor, parent.networkInfo, parent.playbackProvider, parent.renderProvider, parent.httpClient, 5));
        // threadProvider is shared by the inline ProviderFactory in playlistSourceProvider and by
        // bundleSource.
        this.threadProvider = lb.a_2.a(ThreadProvider.INSTANCE);
        // Three nested wrappings over the parent's playerConfig produce configMapper, which
        // playlistSourceProvider and bundleSource both reuse.
        this.configMapper = lb.a_2.a(new MappingProvider(lb.a_2.a(new MappingProvider(lb.a_2.a(new ConfigProvider(parent.playerConfig, 0)), 11)), 19));
        // new InstanceFactory(this, 2) hands this component over while fields from playlistWrapper
        // onward are still null. Anything that reads those fields through that reference must do
        // so after the constructor returns.
        this.playlistSourceProvider = lb.a_2.a(new PlaylistProvider(parent.requestFactory, parent.playerConfig, parent.schedulerProvider, this.threadProvider, lb.a_2.a(new ProviderFactory(this.dispatcherWrapper, this.configMapper, this.threadProvider, 8)), new InstanceFactory(this, 2), parent.listenerProvider));
        this.playlistWrapper = lb.a_2.a(new ProviderFactory(this.dispatcherWrapper, this.sessionComponent, this.playlistSourceProvider, 5));
        this.componentSource = lb.a_2.a(new ComponentFactory(parent.subtitleProvider, parent.logProvider, 27));
        this.serviceProvider = lb.a_2.a(new ServiceProvider(this.sessionProcessor, parent.cacheFactory, parent.playbackProvider, lb.a_2.a(new ServiceProvider(this.dispatcherWrapper, parent.playbackProvider, parent.requestFactory, this.sessionProcessor, this.playerMapper, 8)), parent.mediaSessionProvider, 9));
        this.cacheProvider = lb.a_2.a(new CacheProvider(parent.playerConfig, parent.sessionProvider, parent.mediaSessionProvider, this.sessionProcessor, parent.metadataProvider, 1));
        this.sessionMapper = lb.a_2.a(new MappingProvider(this.rootBundleProvider, 23));
        // liveConfigProvider has the widest set of inputs in this graph. Every field from
        // rootBundleProvider through sessionMapper must be assigned before it, and it also builds
        // an inline ServiceProvider from the parent's ads loader, error and seek providers.
        this.liveConfigProvider = lb.a_2.a(new LiveConfigProvider(this.sessionComponent, parent.requestFactory, parent.networkInfo, this.rootBundleProvider, this.sessionProviderFactory, this.serviceFactory, this.componentFactory, this.connectionFactory, this.playlistProvider, this.streamResponseProvider, this.playlistSourceProvider, this.playlistWrapper, this.componentSource, this.serviceProvider, this.cacheProvider, this.sessionMapper, lb.a_2.a(new ServiceProvider(parent.requestFactory, this.sessionProcessor, parent.adsLoaderProvider, parent.errorProvider, parent.seekProvider, 10)), parent.errorProvider, parent.renderProvider, parent.playbackProvider));
        this.eventProvider = lb.a_2.a(new EventProvider(this.dispatcherWrapper, this.sessionComponent, parent.requestFactory, parent.licenseKeyFactory, parent.networkInfo, parent.factoryProvider, parent.drmProvider, parent.logProvider));
        this.analyticsService = lb.a_2.a(new ServiceFactory(this.sessionComponent, parent.playbackProvider, parent.requestFactory, this.sessionProcessor, 6));
        this.playerFactory = lb.a_2.a(new ProviderFactory(this.sessionComponent, parent.requestFactory, parent.playbackProvider, 29));
        // textMetrics is wrapped eight times with TextMetricsProvider, using the integers 0
        // through 7 once each. Those built with 2, 7 and 0 are kept as fields. The others (3, 4,
        // 1, 6, 5) are locals passed only to stateService or to SessionStoreProvider. None of them
        // goes through lb.a_2.a.
        this.textMetricsProvider = new TextMetricsProvider(textMetrics, 2);
        TextMetricsProvider stateMetricsProvider = new TextMetricsProvider(textMetrics, 3);
        // stateService is shared by playbackResponse, sessionResponse and SessionStoreProvider, so
        // it is built before all three.
        this.stateService = lb.a_2.a(new ServiceFactory(this.dispatcherWrapper, this.sessionComponent, this.sessionProviderFactory, stateMetricsProvider, 2));
        this.playbackResponse = lb.a_2.a(new ResponseProvider(this.dispatcherWrapper, this.sessionComponent, parent.requestFactory, this.componentFactory, this.textMetricsProvider, this.stateService, 6));
        this.sessionResponse = lb.a_2.a(new ResponseProvider(this.dispatcherWrapper, this.sessionComponent, parent.requestFactory, this.sessionProcessor, parent.playbackProvider, this.stateService, 0));
        this.fallbackTextProvider = new TextMetricsProvider(textMetrics, 7);
        // dependencyFactory receives two of the text metrics wrappers, fallbackTextProvider and
        // textMetricsProvider, along with componentFactory.
        this.dependencyFactory = lb.a_2.a(new DependencyFactory(this.sessionComponent, this.sourceRegistryProvider, this.sessionProcessor, parent.requestFactory, this.bundleProvider, this.fallbackTextProvider, this.componentFactory, this.textMetricsProvider, 1));
        this.playheadFactory = lb.a_2.a(new ComponentFactory(this.sessionProcessor, parent.licenseProvider, 12));
        this.sourceProviderFactory = lb.a_2.a(new ProviderFactory(this.dispatcherWrapper, this.sessionComponent, parent.bufferProvider, 15));
        this.bufferResponse = lb.a_2.a(new ResponseProvider(this.dispatcherWrapper, this.sessionComponent, parent.requestFactory, this.sessionProcessor, parent.playbackProvider, parent.subtitleProvider, 8));
        this.playbackFactory = lb.a_2.a(new ProviderFactory(this.sessionComponent, this.sessionProcessor, parent.playbackProvider, 0));
        this.playbackService = lb.a_2.a(new ServiceProvider(this.dispatcherWrapper, this.sessionComponent, this.sessionProcessor, parent.requestFactory, parent.playbackProvider, 5));
        this.sessionConnectionProvider = lb.a_2.a(new ConnectionProvider(this.sessionComponent, this.dispatcherWrapper, this.connectionFactory, 3));
        // connectionDelegate and sessionPlaylistProvider are locals. The latter is passed only to
        // SessionStoreProvider, so both are reachable only through playbackSessionProvider.
        javax.inject.Provider connectionDelegate = lb.a_2.a(new DelegatingProvider(this.connectionProvider, parent.playerConfig, 3));
        javax.inject.Provider sessionPlaylistProvider = lb.a_2.a(new PlaylistProvider(this.sessionComponent, this.sessionProcessor, this.dispatcherWrapper, this.connectionProvider, this.responseProvider, this.rootBundleProvider, connectionDelegate, 2));
        TextMetricsProvider textMetricsFour = new TextMetricsProvider(textMetrics, 4);
        TextMetricsProvider textMetricsOne = new TextMetricsProvider(textMetrics, 1);
        TextMetricsProvider textMetricsSix = new TextMetricsProvider(textMetrics, 6);
        TextMetricsProvider textMetricsFive = new TextMetricsProvider(textMetrics, 5);
        // SessionStoreProvider takes 27 arguments, so it is built after every binding it lists.
        // The last five are the text metrics wrappers made with 7, 4, 1, 6 and 5, in that order.
        // getPlaybackController reads from this provider.
        this.playbackSessionProvider = lb.a_2.a(new SessionStoreProvider(this.playlistConfigFactory, this.sessionComponent, parent.requestFactory, this.sourceRegistryProvider, this.sessionProcessor, this.bundleProvider, this.liveConfigProvider, this.eventProvider, this.analyticsService, this.playerFactory, this.playbackResponse, this.sessionResponse, this.dependencyFactory, this.playheadFactory, this.sourceProviderFactory, this.bufferResponse, this.playbackFactory, this.playbackService, this.sessionConnectionProvider, this.stateService, sessionPlaylistProvider, parent.hostProvider, this.fallbackTextProvider, textMetricsFour, textMetricsOne, textMetricsSix, textMetricsFive));
        // eventSource and bundleSource both feed serviceSource, so they must be assigned first;
        // bundleSource in turn needs stateServiceFactory.
        this.eventSource = lb.a_2.a(new EventProvider(parent.requestFactory, this.rootBundleProvider, this.sessionProviderFactory, this.sessionComponent, this.dispatcherWrapper, this.componentFactory, parent.httpClient, parent.playerConfig));
        this.stateServiceFactory = lb.a_2.a(new ServiceFactory(this.sessionComponent, parent.requestFactory, this.sessionProviderFactory, this.componentFactory, 3));
        this.bundleSource = lb.a_2.a(new BundleProvider(this.dispatcherWrapper, this.rootBundleProvider, parent.requestFactory, this.stateServiceFactory, this.sessionComponent, this.configMapper, this.threadProvider, parent.playerConfig, lb.a_2.a(new ComponentFactory(lb.a_2.a(new ComponentFactory(this.threadProvider, parent.requestFactory, 1)), parent.adProvider, 2))));
        // This is the only use of the subcomponentMetrics argument.
        this.subcomponentFactory = new InstanceFactory(subcomponentMetrics, 4);
        this.serviceSource = lb.a_2.a(new ServiceProvider(parent.requestFactory, this.eventSource, this.bundleSource, this.subcomponentFactory, lb.a_2.a(new ServiceFactory(this.dispatcherWrapper, this.rootBundleProvider, parent.requestFactory, lb.a_2.a(new ComponentFactory(parent.handlerProvider, parent.requestFactory, 4)), 4)), 0));
        this.textMetricsRoot = new TextMetricsProvider(textMetrics, 0);
        // Nothing in this constructor reads formatProvider or wrappedExecutor; they are assigned
        // last and exposed as public fields.
        this.formatProvider = lb.a_2.a(FormatProvider.FIRST);
        this.wrappedExecutor = lb.a_2.a(new WrappingProvider(lb.a_2.a(ExecutorProvider.INSTANCE), 8));
    }

    @Override
    public final SourceRegistry getSessionStore() {
        // Throws ClassCastException if the binding yields something other than a SourceRegistry.
        return (SourceRegistry)this.sourceRegistryProvider.get();
    }

    /**
     * Creates a new AdBreak on every call rather than reusing one; the parent and this component
     * are read from fields.
     */
    @Override
    public final LiveSourceFactory getLiveSourceFactory() {
        PlayerAppComponent parent = this.parentComponent;
        PlaybackComponent self = this.selfRef;
        return new AdBreak(1, parent, self);
    }

    @Override
    public final PlaybackSession getPlaybackController() {
        // Whatever SessionStoreProvider produces is cast to PlaybackSession, so a mismatched
        // binding fails here with ClassCastException.
        return (PlaybackSession)this.playbackSessionProvider.get();
    }
}
