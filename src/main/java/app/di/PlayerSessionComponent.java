/*
 * Builds the object graph for one playback session from a parent PlayerComponent, a PlaylistConfig
 * and a TextMetrics, reading many of the parent's provider fields directly and mixing them with
 * new session bindings. Two session roots recur as inputs throughout. sessionBase joins the
 * parent's sessionProvider with a DelegatingProvider over both configs, and sourceHolder is built
 * from sessionBase and sourceRegistry. Intermediate bindings converge on playbackSessionProvider,
 * which getPlaybackController returns. getSessionStore returns the sourceRegistry binding's
 * object, and getLiveSourceFactory creates an AdBreak from the parent and this component. The
 * constructor only wires providers and never calls get, so statement order follows the data
 * dependencies.
 */
package app.di;

import ads.PlaylistProvider;
import ads.ServiceProvider;

import playback.core.EventProvider;

import app.result.ComponentFactory;
import app.result.DependencyFactory;
import app.result.MappingProvider;

import app.player.core.BundleProvider;
import app.player.core.ResponseProvider;
import app.player.core.ServiceFactory;

import executors.ExecutorProvider;

import player.factories.AggregateProvider;
import factories.CompositeFactory;

import app.buffer.FormatProvider;

import inject.Provider2;
import inject.ProviderFactory;

import app.player2.WrappingProvider;

import modules.CacheProvider;
import modules.ConfigProvider;
import modules.DelegatingProvider;

import app.playback.ConnectionProvider;
import app.playback.LiveConfigProvider;
import app.playback.PlaybackSession;
import app.playback.PlaybackStateProvider;
import app.playback.SessionStoreProvider;
import app.playback.SourceRegistry;

import app.playlist.PlaylistConfig;

import app.player.holder.ReporterProvider;

import app.text.TextMetrics;

import threads.ThreadProvider;

/**
 * Dependency graph scoped to a single playback session, built on top of the parent component.
 */
public final class PlayerSessionComponent implements SessionComponent {
    /**
     * Assigned before the constructor body runs, and passed with the parent into every AdBreak
     * that getLiveSourceFactory creates.
     */
    public final PlayerSessionComponent componentSelf = this;
    public final PlayerComponent parent;
    /**
     * Holder for this session's PlaylistConfig. It is a separate input from parent.config, the
     * application-level config, and the two are often passed side by side, as in sourceRegistry.
     */
    public final InstanceFactory config;
    public final Provider2 sessionBase;
    public final Provider2 sourceRegistry;
    public final Provider2 sourceHolder;
    public final Provider2 playerSource;
    public final Provider2 bundleProvider;
    public final Provider2 dispatcherWrap;
    public final Provider2 responseProvider;
    public final Provider2 mediaProvider;
    public final Provider2 positionProvider;
    public final Provider2 eventBundle;
    public final Provider2 streamProvider;
    public final Provider2 serviceFactory;
    public final Provider2 connectionProvider;
    public final Provider2 componentProvider;
    public final Provider2 sessionConnection;
    public final Provider2 playlistProvider;
    public final Provider2 responseHolder;
    public final Provider2 threadProvider;
    public final Provider2 mappingProvider;
    public final Provider2 sessionFactoryProvider;
    public final Provider2 liveProvider;
    public final Provider2 liveComponent;
    public final Provider2 eventService;
    public final Provider2 cacheLoader;
    public final Provider2 bufferMapping;
    public final Provider2 liveConfig;
    public final Provider2 eventProvider;
    public final Provider2 metaFactory;
    public final Provider2 errorStatus;
    public final Provider2 networkStatus;
    public final Provider2 configService;
    public final Provider2 aggregateProvider;
    public final Provider2 reportProvider;
    public final Provider2 serviceProvider2;
    public final Provider2 sessionResponse;
    public final Provider2 dependencyFactory;
    public final Provider2 nameProvider;
    public final Provider2 componentFactory;
    public final Provider2 responseMapping;
    public final Provider2 queryFactory;
    public final Provider2 responseProvider3;
    public final Provider2 stateResponse;
    public final Provider2 timeDependency;
    public final Provider2 licenseComponent;
    public final Provider2 bufferService;
    public final Provider2 adaptiveResponse;
    public final Provider2 playbackPosition;
    public final Provider2 playbackService;
    public final Provider2 statusConnection;
    public final Provider2 playlistHolder;
    public final Provider2 responseConnection;
    public final Provider2 responseFactory;
    public final Provider2 seekComponent;
    public final Provider2 bufferComponent;
    public final Provider2 playbackState;
    public final Provider2 playbackBundle;
    public final Provider2 dispatchConnection;
    public final Provider2 playbackSessionProvider;
    public final Provider2 sessionEvents;
    public final Provider2 bundleService;
    public final Provider2 liveBundle;
    /**
     * A plain InstanceFactory holding the TextMetrics argument, not passed through
     * ProviderFactory.of. It is consumed only by sessionService.
     */
    public final InstanceFactory textMetricsFactory;
    public final Provider2 sessionService;
    public final Provider2 formatProvider;
    public final Provider2 executorWrapping;

    /**
     * Each statement reads earlier locals, fields or parent fields, so it must stay after its
     * inputs; reading an unassigned final field does not compile. The first parent field read is
     * parent.config in the DelegatingProvider line, so a null parent throws NullPointerException
     * there.
     */
    public PlayerSessionComponent(PlayerComponent parent, TextMetrics textMetrics, PlaylistConfig playlistConfig) {
        this.parent = parent;
        config = InstanceFactory.create(playlistConfig);
        Provider2 delegatingProvider = ProviderFactory.of(new DelegatingProvider(parent.config, config, 0));
        // sessionBase is the first session-scoped root. It joins the parent's sessionProvider with
        // delegatingProvider, which sees both the parent config and this session's config.
        sessionBase = ProviderFactory.of(new ComponentFactory(parent.sessionProvider, delegatingProvider, 24));
        // sourceRegistry backs getSessionStore, and sourceHolder is built from it and sessionBase.
        // getSessionStore's result and every consumer of sourceHolder therefore trace back to the
        // same registry binding. playerSource is consumed only by bundleProvider.
        sourceRegistry = ProviderFactory.of(new ServiceFactory(parent.retrofitProvider, sessionBase, config, parent.config, 12));
        sourceHolder = ProviderFactory.of(new ComponentFactory(sessionBase, sourceRegistry, 21));
        playerSource = ProviderFactory.of(new ComponentFactory(parent.sessionProvider, sourceHolder, 3));
        Provider2 sourceMapping = ProviderFactory.of(new MappingProvider(sourceHolder, 13));
        // bundleProvider mixes nine providers, most of them from the parent. It feeds
        // timeDependency and playbackSessionProvider.
        bundleProvider = ProviderFactory.of(new BundleProvider(parent.retrofitProvider, parent.config, sourceHolder, parent.renderProvider, playerSource, parent.trackProvider, sourceMapping, parent.playbackProvider, parent.cacheProvider, 2));
        // dispatcherWrap only wraps the parent's clockProvider, but each session component creates
        // its own wrapper over that same parent binding.
        dispatcherWrap = ProviderFactory.of(new WrappingProvider(parent.clockProvider, 1));
        responseProvider = ProviderFactory.of(new ResponseProvider(sessionBase, parent.playbackProvider, parent.statusProvider, dispatcherWrap, parent.config, sourceHolder, 1));
        Provider2 holderMapping = ProviderFactory.of(new MappingProvider(sourceHolder, 24));
        // mediaProvider sits two MappingProvider steps above sourceHolder, with the local
        // holderMapping between them. positionProvider, on the next line, maps the parent's
        // playbackProvider instead.
        mediaProvider = ProviderFactory.of(new MappingProvider(holderMapping, 4));
        positionProvider = ProviderFactory.of(new MappingProvider(parent.playbackProvider, 3));
        // eventBundle gathers responseProvider, mediaProvider and positionProvider. It feeds
        // connectionProvider, componentProvider, bufferMapping, liveConfig, playlistHolder,
        // sessionEvents, liveBundle and errorService, so it must precede all of them.
        eventBundle = ProviderFactory.of(new BundleProvider(dispatcherWrap, sessionBase, parent.retrofitProvider, parent.networkInfo, parent.playbackProvider, responseProvider, mediaProvider, positionProvider, sourceHolder, 0));
        streamProvider = ProviderFactory.of(new CompositeFactory(sessionBase, sourceHolder, parent.playbackProvider, 3));
        serviceFactory = ProviderFactory.of(new ServiceFactory(dispatcherWrap, sessionBase, parent.config, parent.retrofitProvider, 1));
        connectionProvider = ProviderFactory.of(new ConnectionProvider(sessionBase, sourceHolder, eventBundle, 0));
        Provider2 sessionMapping = ProviderFactory.of(new MappingProvider(sessionBase, 5));
        // dependencyProvider takes connectionProvider, which is why connectionProvider is built
        // first. componentProvider then pairs dependencyProvider with eventBundle and is reused by
        // liveConfig, responseProvider3, timeDependency, playbackBundle, sessionEvents and
        // bundleService.
        Provider2 dependencyProvider = ProviderFactory.of(new DependencyFactory(dispatcherWrap, sessionBase, parent.retrofitProvider, parent.networkInfo, parent.playbackProvider, sourceHolder, connectionProvider, sessionMapping, 2));
        componentProvider = ProviderFactory.of(new ComponentFactory(dependencyProvider, eventBundle, 8));
        sessionConnection = ProviderFactory.of(new ConnectionProvider(sessionBase, parent.retrofitProvider, parent.playbackProvider, 2));
        // playlistProvider and responseHolder share the parent's retrofit, network, playback,
        // render and HTTP bindings plus sourceHolder. Only playlistProvider also takes
        // timerProvider, and both feed only liveConfig.
        playlistProvider = ProviderFactory.of(new PlaylistProvider(parent.retrofitProvider, parent.timerProvider, sourceHolder, parent.networkInfo, parent.playbackProvider, parent.renderProvider, parent.httpClient, 3));
        responseHolder = ProviderFactory.of(new ResponseProvider(parent.retrofitProvider, sourceHolder, parent.networkInfo, parent.playbackProvider, parent.renderProvider, parent.httpClient, 5));
        threadProvider = ProviderFactory.of(ThreadProvider.instance);
        Provider2 configProvider = ProviderFactory.of(new ConfigProvider(parent.config, 0));
        Provider2 configMapping = ProviderFactory.of(new MappingProvider(configProvider, 11));
        // mappingProvider sits three steps above parent.config: first ConfigProvider, then two
        // MappingProvider layers. dispatchFactory joins it with dispatcherWrap and threadProvider,
        // and liveBundle reuses it.
        mappingProvider = ProviderFactory.of(new MappingProvider(configMapping, 19));
        Provider2 dispatchFactory = ProviderFactory.of(new CompositeFactory(dispatcherWrap, mappingProvider, threadProvider, 8));
        // sessionInstance hands this component to sessionFactoryProvider while the constructor is
        // still running. Fields assigned below this line stay null until the constructor returns,
        // so whatever reads them through it must wait until construction finishes.
        InstanceFactory sessionInstance = new InstanceFactory(this, 3);
        sessionFactoryProvider = ProviderFactory.of(new PlaylistProvider(parent.retrofitProvider, parent.config, parent.castProvider, threadProvider, dispatchFactory, sessionInstance, parent.mediaSourceProvider));
        liveProvider = ProviderFactory.of(new CompositeFactory(dispatcherWrap, sessionBase, sessionFactoryProvider, 5));
        // liveComponent is built only from parent bindings, yet it is still a new binding for each
        // session component.
        liveComponent = ProviderFactory.of(new ComponentFactory(parent.adaptiveProvider, parent.statusProvider, 27));
        Provider2 positionService = ProviderFactory.of(new ServiceProvider(dispatcherWrap, parent.playbackProvider, parent.retrofitProvider, sourceHolder, positionProvider, 8));
        // eventService layers the local positionService, which combines dispatcherWrap,
        // sourceHolder and positionProvider, with the parent's cacheStoreProvider and
        // scheduleProvider.
        eventService = ProviderFactory.of(new ServiceProvider(sourceHolder, parent.cacheStoreProvider, parent.playbackProvider, positionService, parent.scheduleProvider, 9));
        cacheLoader = ProviderFactory.of(new CacheProvider(parent.config, parent.sessionProvider, parent.scheduleProvider, sourceHolder, parent.metricsProvider, 1));
        bufferMapping = ProviderFactory.of(new MappingProvider(eventBundle, 23));
        // adsService is a local combining the parent's ads loader, subtitle and ads manager
        // bindings with sourceHolder. Its only consumer is liveConfig.
        Provider2 adsService = ProviderFactory.of(new ServiceProvider(parent.retrofitProvider, sourceHolder, parent.adsLoaderProvider, parent.subtitleProvider, parent.adsManagerProvider, 10));
        // liveConfig takes 20 inputs, so it can only follow all of them, including eventService,
        // cacheLoader, bufferMapping and adsService. It feeds playbackBundle and
        // playbackSessionProvider.
        liveConfig = ProviderFactory.of(new LiveConfigProvider(sessionBase, parent.retrofitProvider, parent.networkInfo, eventBundle, streamProvider, serviceFactory, componentProvider, sessionConnection, playlistProvider, responseHolder, sessionFactoryProvider, liveProvider, liveComponent, eventService, cacheLoader, bufferMapping,
                adsService, parent.subtitleProvider, parent.renderProvider, parent.playbackProvider));
        // This EventProvider takes eight parent and session inputs and no trailing integer. Its
        // only consumer is playbackSessionProvider, while sessionEvents below uses the same class
        // with a different input list.
        eventProvider = ProviderFactory.of(new EventProvider(dispatcherWrap, sessionBase, parent.retrofitProvider, parent.sourceFactory, parent.networkInfo, parent.permissionProvider, parent.interceptorProvider, parent.statusProvider));
        metaFactory = ProviderFactory.of(new ServiceFactory(sessionBase, parent.playbackProvider, parent.retrofitProvider, sourceHolder, 6));
        errorStatus = ProviderFactory.of(new CompositeFactory(sessionBase, parent.retrofitProvider, parent.playbackProvider, 29));
        networkStatus = ProviderFactory.of(new CompositeFactory(parent.rendererProvider, dispatcherWrap, parent.retrofitProvider, 20));
        // configService feeds aggregateProvider, the local reportMapping, sessionResponse and
        // playbackState, so it is built before all four.
        configService = ProviderFactory.of(new ServiceFactory(parent.exoPlayerProvider, sourceHolder, parent.sessionProvider, dispatcherWrap, 7));
        aggregateProvider = ProviderFactory.of(new AggregateProvider(parent.config, parent.rendererProvider, sourceHolder, parent.exoPlayerProvider, networkStatus, configService));
        reportProvider = ProviderFactory.of(new ComponentFactory(parent.retrofitProvider, metaFactory, 19));
        // reportMapping is a local that joins configService with reportProvider. It reaches the
        // graph only through serviceProvider2.
        Provider2 reportMapping = ProviderFactory.of(new ComponentFactory(configService, reportProvider, 18));
        serviceProvider2 = ProviderFactory.of(new ServiceProvider(parent.exoPlayerProvider, reportMapping, parent.surfaceProvider, parent.retrofitProvider, parent.httpClient, 6));
        // sessionResponse is the hub for the next group. dependencyFactory, nameProvider,
        // responseMapping, responseConnection, responseFactory, seekComponent, bufferComponent,
        // playbackState, dispatchConnection and responseDispatch all take it.
        sessionResponse = ProviderFactory.of(new ResponseProvider(parent.exoPlayerProvider, parent.httpClient, parent.retrofitProvider, sourceHolder, serviceProvider2, configService, 4));
        dependencyFactory = ProviderFactory.of(new DependencyFactory(sessionBase, sourceHolder, aggregateProvider, parent.exoPlayerProvider, sessionResponse, parent.httpClient, parent.retrofitProvider, parent.networkInfo, 3));
        nameProvider = ProviderFactory.of(new CompositeFactory(sessionResponse, parent.retrofitProvider, parent.networkInfo, 2));
        // componentFactory joins dependencyFactory with nameProvider. queryFactory then combines
        // streamProvider with responseMapping, and responseProvider3 and stateResponse both build
        // on queryFactory with otherwise different inputs.
        componentFactory = ProviderFactory.of(new ComponentFactory(dependencyFactory, nameProvider, 9));
        responseMapping = ProviderFactory.of(new MappingProvider(sessionResponse, 2));
        queryFactory = ProviderFactory.of(new ServiceFactory(dispatcherWrap, sessionBase, streamProvider, responseMapping, 2));
        responseProvider3 = ProviderFactory.of(new ResponseProvider(dispatcherWrap, sessionBase, parent.retrofitProvider, componentProvider, componentFactory, queryFactory, 6));
        stateResponse = ProviderFactory.of(new ResponseProvider(dispatcherWrap, sessionBase, parent.retrofitProvider, sourceHolder, parent.playbackProvider, queryFactory, 0));
        // timeDependency reads sourceRegistry directly in addition to sourceHolder. It feeds
        // playbackBundle and playbackSessionProvider.
        timeDependency = ProviderFactory.of(new DependencyFactory(sessionBase, sourceRegistry, sourceHolder, parent.retrofitProvider, bundleProvider, aggregateProvider, componentProvider, componentFactory, 1));
        licenseComponent = ProviderFactory.of(new ComponentFactory(sourceHolder, parent.licenseProvider, 12));
        bufferService = ProviderFactory.of(new CompositeFactory(dispatcherWrap, sessionBase, parent.bufferProvider, 15));
        adaptiveResponse = ProviderFactory.of(new ResponseProvider(dispatcherWrap, sessionBase, parent.retrofitProvider, sourceHolder, parent.playbackProvider, parent.adaptiveProvider, 8));
        playbackPosition = ProviderFactory.of(new CompositeFactory(sessionBase, sourceHolder, parent.playbackProvider, 0));
        playbackService = ProviderFactory.of(new ServiceProvider(dispatcherWrap, sessionBase, sourceHolder, parent.retrofitProvider, parent.playbackProvider, 5));
        // statusConnection chains on sessionConnection, so it must follow it.
        statusConnection = ProviderFactory.of(new ConnectionProvider(sessionBase, dispatcherWrap, sessionConnection, 3));
        // connectionConfig is a local DelegatingProvider over connectionProvider and
        // parent.config, the same class as delegatingProvider but with trailing integer 3 instead
        // of 0. It is consumed only by playlistHolder.
        Provider2 connectionConfig = ProviderFactory.of(new DelegatingProvider(connectionProvider, parent.config, 3));
        playlistHolder = ProviderFactory.of(new PlaylistProvider(sessionBase, sourceHolder, dispatcherWrap, connectionProvider, responseProvider, eventBundle, connectionConfig, 2));
        responseConnection = ProviderFactory.of(new ConnectionProvider(sessionResponse, parent.retrofitProvider, sourceHolder, 9));
        responseFactory = ProviderFactory.of(new CompositeFactory(sessionResponse, parent.retrofitProvider, sourceHolder, 28));
        // seekComponent and bufferComponent use the same class and the same inputs and differ only
        // in their trailing integers, 17 and 16.
        seekComponent = ProviderFactory.of(new ComponentFactory(sessionBase, sessionResponse, 17));
        bufferComponent = ProviderFactory.of(new ComponentFactory(sessionBase, sessionResponse, 16));
        Provider2 reporterProvider = ProviderFactory.of(ReporterProvider.instance);
        // playbackState takes 17 inputs, including the constant-backed reporterProvider and most
        // of the sessionResponse group.
        playbackState = ProviderFactory.of(new PlaybackStateProvider(sessionBase, parent.exoPlayerProvider, sessionResponse, parent.retrofitProvider, parent.networkInfo, nameProvider, responseMapping, componentFactory, responseConnection, responseFactory, seekComponent, bufferComponent, bufferMapping, reporterProvider, reportProvider, configService, serviceProvider2));
        // playbackBundle brings timeDependency, liveConfig, playbackState and the parent's
        // surfaceProvider together.
        playbackBundle = ProviderFactory.of(new BundleProvider(sessionBase, parent.retrofitProvider, sourceHolder, timeDependency, componentProvider, liveConfig, aggregateProvider, playbackState, parent.surfaceProvider, 1));
        dispatchConnection = ProviderFactory.of(new ConnectionProvider(dispatcherWrap, sessionBase, sessionResponse, 5));
        Provider2 responseDispatch = ProviderFactory.of(new CompositeFactory(dispatcherWrap, sessionBase, sessionResponse, 24));
        // playbackSessionProvider is the root returned by getPlaybackController and takes 27
        // inputs, so it must come after every one of them. It also receives the PlaylistConfig
        // holder and the parent's videoProvider directly.
        playbackSessionProvider = ProviderFactory.of(new SessionStoreProvider(config, sessionBase, parent.retrofitProvider, sourceRegistry, sourceHolder, bundleProvider, liveConfig, eventProvider, metaFactory, errorStatus, responseProvider3, stateResponse, timeDependency, licenseComponent, bufferService, adaptiveResponse, playbackPosition, playbackService, statusConnection, queryFactory, playlistHolder, parent.videoProvider, aggregateProvider,
                playbackState, playbackBundle, dispatchConnection, responseDispatch));
        // None of the bindings from here on is an input of playbackSessionProvider. sessionEvents
        // and liveBundle, which is built on bundleService, feed sessionService.
        sessionEvents = ProviderFactory.of(new EventProvider(parent.retrofitProvider, eventBundle, streamProvider, sessionBase, dispatcherWrap, componentProvider, parent.httpClient, parent.config));
        bundleService = ProviderFactory.of(new ServiceFactory(sessionBase, parent.retrofitProvider, streamProvider, componentProvider, 3));
        Provider2 threadComponent = ProviderFactory.of(new ComponentFactory(threadProvider, parent.retrofitProvider, 1));
        // bandwidthComponent joins the parent's bandwidthProvider with the local threadComponent.
        // Its only consumer is liveBundle.
        Provider2 bandwidthComponent = ProviderFactory.of(new ComponentFactory(threadComponent, parent.bandwidthProvider, 2));
        liveBundle = ProviderFactory.of(new BundleProvider(dispatcherWrap, eventBundle, parent.retrofitProvider, bundleService, sessionBase, mappingProvider, threadProvider, parent.config, bandwidthComponent));
        textMetricsFactory = new InstanceFactory(textMetrics, 4);
        Provider2 errorComponent = ProviderFactory.of(new ComponentFactory(parent.errorProvider, parent.retrofitProvider, 4));
        // errorService chains the local errorComponent, built from the parent's errorProvider,
        // with dispatcherWrap and eventBundle. Its only consumer is sessionService.
        Provider2 errorService = ProviderFactory.of(new ServiceFactory(dispatcherWrap, eventBundle, parent.retrofitProvider, errorComponent, 4));
        sessionService = ProviderFactory.of(new ServiceProvider(parent.retrofitProvider, sessionEvents, liveBundle, textMetricsFactory, errorService, 0));
        // formatProvider and executorWrapping wrap static instances and take no other binding as
        // input.
        formatProvider = ProviderFactory.of(FormatProvider.primaryInstance);
        Provider2 executorProvider = ProviderFactory.of(ExecutorProvider.instance);
        executorWrapping = ProviderFactory.of(new WrappingProvider(executorProvider, 8));
    }

    /**
     * Returns a new AdBreak on every call, built from the integer 2, the parent and componentSelf.
     * The two locals only copy the fields.
     */
    @Override
    public final LiveSourceFactory getLiveSourceFactory() {
        PlayerSessionComponent componentSelf = this.componentSelf;
        PlayerComponent parent = this.parent;
        return new AdBreak(2, parent, componentSelf);
    }

    /**
     * Returns the sourceRegistry binding's object cast to SourceRegistry. The same binding is also
     * an input of sourceHolder, timeDependency and playbackSessionProvider.
     */
    @Override
    public final SourceRegistry getSessionStore() {
        return (SourceRegistry) sourceRegistry.get();
    }

    /**
     * Returns the object of the root binding, playbackSessionProvider, cast to PlaybackSession. A
     * different runtime type fails here with ClassCastException.
     */
    @Override
    public final PlaybackSession getPlaybackController() {
        return (PlaybackSession) playbackSessionProvider.get();
    }
}
