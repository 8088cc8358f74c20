/*
 * Builds the session's object graph. The constructor turns the providers held by a
 * PlayerComponent, plus a TextMetrics and a PlaylistConfig, into a chain of providers, each built
 * from providers assigned earlier in the same constructor, so assignment order is also dependency
 * order. Most providers pass through lb.a_2.a before being stored; the clock command and the
 * IndexedProvider instances are kept as built. Intermediate providers live only in locals and are
 * reachable only through the providers that received them. The SessionComponent methods read from
 * this graph: two pull a value from a stored provider and cast it, and one builds a new
 * LiveSourceFactoryImpl over the module and this component.
 */
package app.di;

import app.player.core.BundleProvider;
import app.player.core.ResponseProvider;
import app.player.core.ServiceFactory;

import ads.PlaylistProvider;
import ads.ServiceProvider;

import app.ads.ima.AdViewGroupHolder;
import app.ads.ima.AdsBindings;
import app.ads.ima.SetComposingTextCommand;

import app.threading.ThreadProvider;

import app.playback.ConnectionProvider;
import app.playback.LiveConfigProvider;
import app.playback.PlaybackSession;
import app.playback.SessionStoreProvider;
import app.playback.SourceRegistry;

import app.result.ComponentFactory;
import app.result.DependencyFactory;
import app.result.MappingProvider;

import player.factories.ProviderFactory;

import app.providers.CacheProvider;
import app.providers.ConfigProvider;
import app.providers.DelegatingProvider;
import app.providers.IndexedProvider;

import app.text.TextMetrics;

import app.playlist.PlaylistConfig;

import playback.core.EventProvider;

import app.player2.WrappingProvider;

import app.buffer.FormatProvider;

import app.scheduling.ExecutorProvider;

/**
 * Session-scoped component; every provider is memoized through {@code lb.a_2.a}.
 */
public final class AppComponent implements SessionComponent {
   /**
    * Parent module whose provider fields feed many of the bindings below; it is also handed to
    * each LiveSourceFactoryImpl.
    */
   public final PlayerComponent module;

   /**
    * Always refers to this same instance; getLiveSourceFactory passes this field rather than the
    * this keyword.
    */
   public final AppComponent self = this;

   /**
    * Created once from the PlaylistConfig and stored without lb.a_2.a; baseProvider, storage and
    * session all receive this same object.
    */
   public final DeleteAllCommand clock;
   public final javax.inject.Provider httpClient;
   public final javax.inject.Provider storage;
   public final javax.inject.Provider scheduler;
   public final javax.inject.Provider executor;
   public final javax.inject.Provider cacheStore;
   public final javax.inject.Provider parser;
   public final javax.inject.Provider reader;
   public final javax.inject.Provider writer;
   public final javax.inject.Provider logger;
   public final javax.inject.Provider authService;
   public final javax.inject.Provider tokenProvider;
   public final javax.inject.Provider sessionManager;
   public final javax.inject.Provider userRepository;
   public final javax.inject.Provider profileStore;
   public final javax.inject.Provider settingsStore;
   public final javax.inject.Provider notifier;
   public final javax.inject.Provider analytics;
   public final javax.inject.Provider config;
   public final javax.inject.Provider retryPolicy;
   public final javax.inject.Provider requestFactory;
   public final javax.inject.Provider serializer;
   public final javax.inject.Provider dispatcherQueue;
   public final javax.inject.Provider eventBus;
   public final javax.inject.Provider router;
   public final javax.inject.Provider presenter;
   public final javax.inject.Provider appContainer;
   public final javax.inject.Provider pushRegistry;
   public final javax.inject.Provider featureFlags;
   public final javax.inject.Provider mediaLoader;
   /**
    * pool, keyFactory and locker are IndexedProvider instances over the TextMetrics, stored
    * directly instead of through lb.a_2.a like the javax.inject.Provider fields.
    */
   public final IndexedProvider pool;
   public final javax.inject.Provider imageCache;
   public final javax.inject.Provider uploader;
   public final javax.inject.Provider downloader;
   public final IndexedProvider keyFactory;
   public final javax.inject.Provider syncer;
   public final javax.inject.Provider balancer;
   public final javax.inject.Provider throttle;
   public final javax.inject.Provider batcher;
   public final javax.inject.Provider cleaner;
   public final javax.inject.Provider reporter;
   public final javax.inject.Provider connectionProvider;
   public final javax.inject.Provider session;
   public final javax.inject.Provider auditor;
   public final javax.inject.Provider indexer;
   public final javax.inject.Provider exporter;
   public final javax.inject.Provider importer;
   public final javax.inject.Provider validator;
   public final javax.inject.Provider crypto;
   public final javax.inject.Provider tokenStore;
   public final javax.inject.Provider workQueue;
   public final IndexedProvider locker;
   public final javax.inject.Provider preferences;
   public final javax.inject.Provider clockSource;

   /**
    * The assignment order matters. Each new provider receives providers assigned above it, and
    * Java rejects reading a final field before it is assigned, so moving a line above one of its
    * inputs stops compilation. Classes such as ComponentFactory, MappingProvider and
    * ServiceFactory are reused with different trailing integers, so keep each integer with its own
    * argument list when moving or editing a call.
    */
   public AppComponent(PlayerComponent module, TextMetrics textMetrics, PlaylistConfig playlistConfig) {
      this.module = module;
      this.clock = DeleteAllCommand.create(playlistConfig);
      // Root of the chain: it joins the module's configFactory with the clock, and httpClient is
      // built on top of it.
      javax.inject.Provider baseProvider = lb.a_2.a(new DelegatingProvider(module.configFactory, this.clock, 0));
      this.httpClient = lb.a_2.a(new ComponentFactory(module.sessionProvider, baseProvider, 24));
      this.storage = lb.a_2.a(new ServiceFactory(module.retrofitProvider, this.httpClient, this.clock, module.configFactory, 12));
      // scheduler takes both httpClient and storage, so those two must already be set; many later
      // providers take scheduler as an input.
      this.scheduler = lb.a_2.a(new ComponentFactory(this.httpClient, this.storage, 21));
      this.executor = lb.a_2.a(new ComponentFactory(module.sessionProvider, this.scheduler, 3));
      javax.inject.Provider schedulerMapping = lb.a_2.a(new MappingProvider(this.scheduler, 13));
      // cacheStore mixes module providers with scheduler, executor and the local schedulerMapping,
      // which exists only to be passed in here.
      this.cacheStore = lb.a_2.a(new BundleProvider(module.retrofitProvider, module.configFactory, this.scheduler,
            module.analyticsProvider, this.executor, module.analyticsConfigProvider, schedulerMapping,
            module.playerProvider, module.cacheProvider, 2));
      this.parser = lb.a_2.a(new WrappingProvider(module.dispatcherProvider, 1));
      this.reader = lb.a_2.a(new ResponseProvider(this.httpClient, module.playerProvider, module.streamProvider,
            this.parser, module.configFactory, this.scheduler, 1));
      javax.inject.Provider writerSource = lb.a_2.a(new MappingProvider(this.scheduler, 24));
      // writer is two MappingProvider layers over scheduler: the inner writerSource uses 24 and
      // the outer layer uses 4.
      this.writer = lb.a_2.a(new MappingProvider(writerSource, 4));
      this.logger = lb.a_2.a(new MappingProvider(module.playerProvider, 3));
      this.authService = lb.a_2.a(new BundleProvider(this.parser, this.httpClient, module.retrofitProvider,
            module.networkProvider, module.playerProvider, this.reader, this.writer, this.logger, this.scheduler, 0));
      this.tokenProvider = lb.a_2.a(new ProviderFactory(this.httpClient, this.scheduler, module.playerProvider, 3));
      this.sessionManager = lb.a_2.a(new ServiceFactory(this.parser, this.httpClient, module.configFactory,
            module.retrofitProvider, 1));
      this.userRepository = lb.a_2.a(new ConnectionProvider(this.httpClient, this.scheduler, this.authService, 0));
      javax.inject.Provider httpClientMapping = lb.a_2.a(new MappingProvider(this.httpClient, 5));
      javax.inject.Provider profileSource = lb.a_2.a(new DependencyFactory(this.parser, this.httpClient, module.retrofitProvider,
            module.networkProvider, module.playerProvider, this.scheduler, this.userRepository, httpClientMapping, 2));
      this.profileStore = lb.a_2.a(new ComponentFactory(profileSource, this.authService, 8));
      this.settingsStore = lb.a_2.a(new ConnectionProvider(this.httpClient, module.retrofitProvider,
            module.playerProvider, 2));
      this.notifier = lb.a_2.a(new PlaylistProvider(module.retrofitProvider, module.timerProvider, this.scheduler,
            module.networkProvider, module.playerProvider, module.analyticsProvider, module.okHttpClientProvider, 3));
      this.analytics = lb.a_2.a(new ResponseProvider(module.retrofitProvider, this.scheduler, module.networkProvider,
            module.playerProvider, module.analyticsProvider, module.okHttpClientProvider, 5));
      // config, crypto, preferences and executorSource each wrap a shared instance field of
      // another class rather than a freshly constructed provider.
      this.config = lb.a_2.a(ThreadProvider.instance);
      javax.inject.Provider configSource = lb.a_2.a(new ConfigProvider(module.configFactory, 0));
      javax.inject.Provider configMapping = lb.a_2.a(new MappingProvider(configSource, 11));
      // retryPolicy is three layers deep: ConfigProvider over configFactory with 0, then
      // MappingProvider with 11, then MappingProvider with 19.
      this.retryPolicy = lb.a_2.a(new MappingProvider(configMapping, 19));
      javax.inject.Provider requestSource = lb.a_2.a(new ProviderFactory(this.parser, this.retryPolicy, this.config, 8));
      // Unlike its neighbours, componentProvider is built directly over this component and is not
      // passed through lb.a_2.a; requestFactory is its only consumer.
      DeleteAllCommand componentProvider = new DeleteAllCommand(this, 1);
      this.requestFactory = lb.a_2.a(new PlaylistProvider(module.retrofitProvider, module.configFactory,
            module.castProvider, this.config, requestSource, componentProvider, module.exoPlayerProvider));
      this.serializer = lb.a_2.a(new ProviderFactory(this.parser, this.httpClient, this.requestFactory, 5));
      this.dispatcherQueue = lb.a_2.a(new ComponentFactory(module.adaptiveProvider, module.streamProvider, 27));
      javax.inject.Provider eventSource = lb.a_2.a(new ServiceProvider(this.parser, module.playerProvider, module.retrofitProvider,
            this.scheduler, this.logger, 8));
      this.eventBus = lb.a_2.a(new ServiceProvider(this.scheduler, module.cacheStoreProvider, module.playerProvider,
            eventSource, module.scheduleProvider, 9));
      this.router = lb.a_2.a(new CacheProvider(module.configFactory, module.sessionProvider, module.scheduleProvider,
            this.scheduler, module.metricsProvider, 1));
      this.presenter = lb.a_2.a(new MappingProvider(this.authService, 23));
      javax.inject.Provider adsSource = lb.a_2.a(new ServiceProvider(module.retrofitProvider, this.scheduler,
            module.adsLoaderProvider, module.subtitleProvider, module.adsManagerProvider, 10));
      // appContainer aggregates many earlier fields, so every field it receives must be assigned
      // above this line; adsSource is used only here.
      this.appContainer = lb.a_2.a(new LiveConfigProvider(this.httpClient, module.retrofitProvider,
            module.networkProvider, this.authService, this.tokenProvider, this.sessionManager, this.profileStore,
            this.settingsStore, this.notifier, this.analytics, this.requestFactory, this.serializer,
            this.dispatcherQueue, this.eventBus, this.router, this.presenter, adsSource, module.subtitleProvider,
            module.analyticsProvider, module.playerProvider));
      this.pushRegistry = lb.a_2.a(new EventProvider(this.parser, this.httpClient, module.retrofitProvider,
            module.sourceFactory, module.networkProvider, module.permissionProvider, module.interceptorProvider,
            module.streamProvider));
      this.featureFlags = lb.a_2.a(new ServiceFactory(this.httpClient, module.playerProvider, module.retrofitProvider,
            this.scheduler, 6));
      this.mediaLoader = lb.a_2.a(new ProviderFactory(this.httpClient, module.retrofitProvider, module.playerProvider, 29));
      // pool and the local imageCacheSource come from the same TextMetrics with indexes 2 and 3;
      // imageCacheSource only feeds imageCache.
      this.pool = new IndexedProvider(textMetrics, 2);
      IndexedProvider imageCacheSource = new IndexedProvider(textMetrics, 3);
      this.imageCache = lb.a_2.a(new ServiceFactory(this.parser, this.httpClient, this.tokenProvider, imageCacheSource, 2));
      this.uploader = lb.a_2.a(new ResponseProvider(this.parser, this.httpClient, module.retrofitProvider,
            this.profileStore, this.pool, this.imageCache, 6));
      this.downloader = lb.a_2.a(new ResponseProvider(this.parser, this.httpClient, module.retrofitProvider,
            this.scheduler, module.playerProvider, this.imageCache, 0));
      this.keyFactory = new IndexedProvider(textMetrics, 7);
      // syncer needs keyFactory and pool, which is why both IndexedProvider values are created
      // before this call.
      this.syncer = lb.a_2.a(new DependencyFactory(this.httpClient, this.storage, this.scheduler,
            module.retrofitProvider, this.cacheStore, this.keyFactory, this.profileStore, this.pool, 1));
      this.balancer = lb.a_2.a(new ComponentFactory(this.scheduler, module.playbackProvider, 12));
      this.throttle = lb.a_2.a(new ProviderFactory(this.parser, this.httpClient, module.sessionProvider2, 15));
      this.batcher = lb.a_2.a(new ResponseProvider(this.parser, this.httpClient, module.retrofitProvider,
            this.scheduler, module.playerProvider, module.adaptiveProvider, 8));
      this.cleaner = lb.a_2.a(new ProviderFactory(this.httpClient, this.scheduler, module.playerProvider, 0));
      this.reporter = lb.a_2.a(new ServiceProvider(this.parser, this.httpClient, this.scheduler,
            module.retrofitProvider, module.playerProvider, 5));
      this.connectionProvider = lb.a_2.a(new ConnectionProvider(this.httpClient, this.parser, this.settingsStore, 3));
      javax.inject.Provider userRepositorySource = lb.a_2.a(new DelegatingProvider(this.userRepository, module.configFactory, 3));
      javax.inject.Provider sessionSource = lb.a_2.a(new PlaylistProvider(this.httpClient, this.scheduler, this.parser,
            this.userRepository, this.reader, this.authService, userRepositorySource, 2));
      // Across the constructor, the IndexedProvider objects use the indexes 0 through 7, each
      // exactly once. These four are passed to session in the order 4, 1, 6, 5. The parameters are
      // positional, so reordering those arguments would change which index each parameter
      // receives.
      IndexedProvider textMetricsProvider4 = new IndexedProvider(textMetrics, 4);
      IndexedProvider textMetricsProvider1 = new IndexedProvider(textMetrics, 1);
      IndexedProvider textMetricsProvider6 = new IndexedProvider(textMetrics, 6);
      IndexedProvider textMetricsProvider5 = new IndexedProvider(textMetrics, 5);
      // session gathers most earlier fields plus sessionSource and the module's
      // liveProviderProvider, so it has to come after all of them; getPlaybackController reads
      // from it.
      this.session = lb.a_2.a(new SessionStoreProvider(this.clock, this.httpClient, module.retrofitProvider,
            this.storage, this.scheduler, this.cacheStore, this.appContainer, this.pushRegistry, this.featureFlags,
            this.mediaLoader, this.uploader, this.downloader, this.syncer, this.balancer, this.throttle, this.batcher,
            this.cleaner, this.reporter, this.connectionProvider, this.imageCache, sessionSource,
            module.liveProviderProvider, this.keyFactory, textMetricsProvider4, textMetricsProvider1,
            textMetricsProvider6, textMetricsProvider5));
      this.auditor = lb.a_2.a(new EventProvider(module.retrofitProvider, this.authService, this.tokenProvider,
            this.httpClient, this.parser, this.profileStore, module.okHttpClientProvider, module.configFactory));
      this.indexer = lb.a_2.a(new ServiceFactory(this.httpClient, module.retrofitProvider, this.tokenProvider,
            this.profileStore, 3));
      javax.inject.Provider configComponent = lb.a_2.a(new ComponentFactory(this.config, module.retrofitProvider, 1));
      javax.inject.Provider bandwidthComponent = lb.a_2.a(new ComponentFactory(configComponent, module.bandwidthProvider, 2));
      // exporter reaches bandwidth through two ComponentFactory layers: configComponent joins
      // config with retrofitProvider, then bandwidthComponent adds module.bandwidthProvider.
      this.exporter = lb.a_2.a(new BundleProvider(this.parser, this.authService, module.retrofitProvider,
            this.indexer, this.httpClient, this.retryPolicy, this.config, module.configFactory, bandwidthComponent));
      this.importer = lb.a_2.a(new MappingProvider(this.parser, 14));
      this.validator = lb.a_2.a(new ProviderFactory(this.parser, module.retrofitProvider, this.importer, 10));
      this.crypto = lb.a_2.a(AdsBindings.instance);
      javax.inject.Provider composingTextCommand = lb.a_2.a(new SetComposingTextCommand(this.httpClient, this.parser,
            module.configFactory));
      // tokenStore pulls in importer, validator, crypto and the local composingTextCommand, which
      // is why those are built just before it.
      this.tokenStore = lb.a_2.a(new AdViewGroupHolder(module.textTrackProvider, this.parser, this.httpClient,
            module.retrofitProvider, module.cacheStoreProvider, module.configFactory, module.licenseProvider,
            this.authService, this.tokenProvider, this.profileStore, module.castProvider, this.importer,
            this.validator, this.crypto, composingTextCommand, module.exoPlayerProvider));
      javax.inject.Provider workComponent = lb.a_2.a(new ComponentFactory(module.workProvider, module.retrofitProvider, 4));
      javax.inject.Provider workService = lb.a_2.a(new ServiceFactory(this.parser, this.authService, module.retrofitProvider,
            workComponent, 4));
      // workQueue depends on auditor, exporter and tokenStore plus workService, whose own input,
      // workComponent, is built from module.workProvider.
      this.workQueue = lb.a_2.a(new ServiceProvider(module.retrofitProvider, this.auditor, this.exporter,
            this.tokenStore, workService, 0));
      this.locker = new IndexedProvider(textMetrics, 0);
      this.preferences = lb.a_2.a(FormatProvider.instance);
      javax.inject.Provider executorSource = lb.a_2.a(ExecutorProvider.instance);
      // clockSource puts WrappingProvider with 8 around executorSource, which is itself
      // ExecutorProvider.instance passed through lb.a_2.a; executorSource is used nowhere else.
      this.clockSource = lb.a_2.a(new WrappingProvider(executorSource, 8));
   }

   @Override
   public final SourceRegistry getSessionStore() {
      // Every call goes to storage.get(). A value of another type makes the cast throw
      // ClassCastException, while a null passes through the cast unchanged.
      return (SourceRegistry) this.storage.get();
   }

   @Override
   public final PlaybackSession getPlaybackController() {
      // Same pattern over session: the cast to PlaybackSession throws ClassCastException if that
      // provider yields another type.
      return (PlaybackSession) this.session.get();
   }

   @Override
   public final LiveSourceFactory getLiveSourceFactory() {
      // Returns a new LiveSourceFactoryImpl on each call rather than a cached one, built from the
      // fixed argument 0, the module and self.
      AppComponent component = this.self;
      PlayerComponent playerComponent = this.module;
      return new LiveSourceFactoryImpl(0, playerComponent, component);
   }
}
