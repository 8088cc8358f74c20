/*
 * Builds, for one live media source, a fixed graph of provider objects and keeps them in public
 * final fields, with sourceHandle at the top. Each of the five constructors takes an owner-level
 * component (source of httpClientDependency, coreDependency, applicationInstance,
 * chunkIndexDependency and similar), a session-level component (source of timelineDependency,
 * segmentLoaderDependency, sessionDependency, playbackRateDependency, playerEngineDependency and
 * handleProvider), a source id string, an ErrorEmitter and a SourceLiveConfig. Each constructor
 * repeats the same wiring against its pair. Providers are built leaf-first: sourceId, timeline,
 * segmentLoader and httpClient come first and feed almost every later step, and the last step
 * hands 33 providers to sourceHandle. The two KeyProvider overrides return variant and
 * sourceHandle.
 */
package app.di;

import ads.PlaylistProvider;
import ads.ServiceProvider;
import app.player.core.ResponseProvider;
import app.player.core.ServiceFactory;
import app.player2.WrappingProvider;
import app.playback.AdItemListSurrogate;
import app.playback.ConnectionProvider;
import app.result.ComponentFactory;
import app.result.DependencyFactory;
import app.result.MappingProvider;
import app.result.Result2;
import audio.DecoderFactoryProvider;
import com.bitmovin.player.api.live.SourceLiveConfig;
import engine.ExecutorProvider;
import engine.PlayerEngineProvider;
import inject.CachingProvider;
import inject.Provider2;
import media.source.CacheSourceUtils;
import media.source.StreamProvider;
import player.factories.AdInstance;
import player.factories.AggregateProvider;
import player.factories.ProviderFactory;
import providers.ConfigProvider;
import providers.ConstantProvider;
import providers.DelegatingProvider;
import providers.HandleProvider;
import subscription2.ErrorEmitter;
import tracks.TrackSelectorDefaults;

/**
 * Per-source provider graph. Each constructor wires the same graph against one
 * pair of owning components; {@link #variant} records which pair was used.
 */
public final class LiveSourceModule implements KeyProvider {

    /**
     * All fields are final and every constructor assigns each one exactly once, so a new field
     * must be wired in all five constructors or the class will not compile. The compiler also
     * rejects reading a blank final through this before it is assigned, and that rule fixes the
     * creation order inside each constructor. adaptationLogic is read by streamer and trackLoader,
     * so both must come after it.
     */
    public final Provider2 adaptationLogic;
    public final Provider2 adBreakScheduler;
    /**
     * Built from sourceId, httpClient, timeline and the session's sessionDependency; its only
     * reader is streamer.
     */
    public final Provider2 bufferController;
    /**
     * Combines segmentLoader, liveEdgeTracker, clockSource, the session's playbackRateDependency
     * and the owner's bufferManagerDependency; its only reader is playerEngine.
     */
    public final Provider2 bufferManager;
    public final Provider2 cdnResolver;
    /**
     * This module's own chunkIndex provider. It is built near the end of each constructor, so
     * streamer, adBreakScheduler and seekPolicy read the owner's raw chunkIndexDependency instead
     * of this field.
     */
    public final Provider2 chunkIndex;
    /**
     * Built on httpClient, so it comes after it. It is read by playlistProvider, fetchTask,
     * adaptationConfig, seekController, bufferManager, playerEngine, samplingScheduler,
     * syncController and sourceHandle.
     */
    public final Provider2 clockSource;
    /**
     * Holds the session-level component under its common SessionComponent type. Every constructor
     * casts it back to the concrete type it received, and the cast always succeeds because the
     * field is final and was set from that same parameter.
     */
    public final SessionComponent config;
    public final Provider2 dashParser;
    /**
     * Comes from the static DecoderFactoryProvider.INSTANCE. It is read three times: by the local
     * adaptationConfig, by the local streamerHelper, and directly by sourceHandle.
     */
    public final Provider2 decoderFactory;
    public final Provider2 errorReporter;
    /**
     * Read by eventSink and also passed directly to sourceHandle, so this one provider reaches the
     * top by two paths.
     */
    public final Provider2 errorWrapper;
    public final Provider2 eventBus;
    public final Provider2 eventLog;
    /**
     * The point where the streaming side (streamer, renderer, liveWindow, samplingScheduler) meets
     * the owner's eventSinkDependency; sourceHandle reads it.
     */
    public final Provider2 eventSink;
    public final Provider2 fetchTask;
    /**
     * The only provider that carries the ErrorEmitter argument. clockSource and about twenty other
     * providers are built on it, so any change here spreads widely.
     */
    public final Provider2 httpClient;
    public final Provider2 keyRequester;
    public final Provider2 latencyMonitor;
    public final Provider2 lifecycleEvents;
    public final Provider2 liveCatchUp;
    /**
     * Wraps the SourceLiveConfig argument. Only liveWindow and sourceHandle read it, so live
     * settings enter the graph by just those two paths.
     */
    public final InstanceFactory liveConfig;
    /**
     * Built from the owner's liveEdgeDependency and segmentLoader; seekController and
     * bufferManager are its only readers.
     */
    public final Provider2 liveEdgeTracker;
    /**
     * Its only reader is eventSink, so it reaches sourceHandle indirectly.
     */
    public final Provider2 liveWindow;
    public final Provider2 manifestMerger;
    public final Provider2 manifestWatcher;
    public final Provider2 mediaCache;
    public final Provider2 networkEvents;
    /**
     * Holds the owner-level component under its common AppComponent2 type; each constructor casts
     * it back to the concrete type, as with config.
     */
    public final AppComponent2 owner;
    public final Provider2 pipeline;
    public final Provider2 playbackRateMonitor;
    /**
     * The widest consumer apart from sourceHandle, taking fifteen inputs from this module, the
     * owner and the session.
     */
    public final Provider2 playerEngine;
    public final Provider2 playlistProvider;
    public final Provider2 preloader;
    public final Provider2 qualityRules;
    public final Provider2 renderer;
    public final Provider2 requestFactory;
    public final Provider2 samplingScheduler;
    public final Provider2 seekController;
    public final Provider2 seekPolicy;
    public final Provider2 segmentLoader;
    public final Provider2 segmentRequester;
    public final Provider2 sessionStore;
    /**
     * Wraps the source id string. Most providers take it as their first input, and only
     * sourceHandleHelper receives it cast to Provider2.
     */
    public final InstanceFactory sourceId;
    /**
     * Root of the graph. It is assigned last in every constructor because it takes 33 of the
     * providers built before it.
     */
    public final Provider2 sourceHandle;
    public final Provider2 speedController;
    public final Provider2 streamer;
    public final Provider2 subtitlesLoader;
    public final Provider2 syncController;
    public final Provider2 thumbnailLoader;
    public final Provider2 timeline;
    public final Provider2 timeShiftHandler;
    public final Provider2 timerSource;
    public final Provider2 trackLoader;
    public final Provider2 trackSelector;
    /**
     * Tags which constructor ran: 0 for MainPlayerComponent/CommitTextCommand, 1 for
     * PlayerComponent/PlayerScopeComponent, 2 for PlayerRootComponent/AppComponent, 3 for
     * SecondaryPlayerComponent/SecondarySessionComponent, and 4 for
     * PlayerRootComponent/PlayerSessionComponent. The numbers do not follow the order of the
     * constructors in the class.
     */
    public final int variant;

    @Override
    public int getVariant() {
        return variant;
    }

    @Override
    public Provider2 getSourceHandle() {
        return sourceHandle;
    }

    // MainPlayerComponent / CommitTextCommand variant
    public LiveSourceModule(MainPlayerComponent appComponent2,
                            CommitTextCommand appComponent,
                            String str,
                            ErrorEmitter errorEmitter,
                            SourceLiveConfig sourceLiveConfig) {
        // Tag 0 marks the MainPlayerComponent/CommitTextCommand pair; getVariant reports it
        // unchanged.
        this.variant = 0;
        // Stored under the wider AppComponent2 type. Further down, the constructor casts it back
        // to MainPlayerComponent to read coreDependency, subtitlesDependency and the other owner
        // members.
        this.owner = appComponent2;
        this.config = appComponent;
        // sourceId is set before any provider is built because nearly all of them take it, either
        // directly or through sourceConfig and timeline.
        this.sourceId = InstanceFactory.create(str);

        // sourceConfig is a local. Only timeline reads it, so it can be reached solely through the
        // timeline provider and has no field of its own.
        Provider2 sourceConfig = CachingProvider.create(new ConfigProvider(this.sourceId, 3));
        // This is the first dereference of the session component, so a null appComponent throws
        // NullPointerException here, before the owner component is touched.
        this.timeline = CachingProvider.create(new ComponentFactory(appComponent.timelineDependency, sourceConfig, 26));
        // segmentLoader depends only on the session's segmentLoaderDependency, not on sourceId,
        // yet most later providers take it.
        this.segmentLoader = CachingProvider.create(new WrappingProvider(appComponent.segmentLoaderDependency, 2));

        // The ErrorEmitter enters the graph only here, wrapped for httpClient; no other step
        // receives it directly.
        InstanceFactory errorEmitterInstance = InstanceFactory.create(errorEmitter);
        // httpClient combines the wrapped emitter with the owner's httpClientDependency. This is
        // the first read of appComponent2, so a null owner component throws here.
        this.httpClient = CachingProvider.create(new DelegatingProvider(errorEmitterInstance, appComponent2.httpClientDependency));

        // requestFactory, keyRequester and mediaCache are all ProviderFactory instances over
        // segmentLoader, timeline and httpClient. The trailing integers 1, 22 and 25 are the only
        // argument that sets them apart, so keep each value identical in all five constructors.
        this.requestFactory = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 1));
        // bufferController mixes the per-source providers with the session's sessionDependency.
        // Its only reader is streamer, which is why it is built this early.
        this.bufferController = CachingProvider.create(new ServiceFactory(this.sourceId, this.httpClient, this.timeline, appComponent.sessionDependency, 11));
        // sessionStore and latencyMonitor both wrap the owner's sessionStoreDependency in a
        // MappingProvider and differ only by the trailing 26 versus 1.
        this.sessionStore = CachingProvider.create(new MappingProvider(appComponent2.sessionStoreDependency, 26));
        // clockSource needs httpClient, so it must follow it. Almost every time-dependent step
        // below, up to sourceHandle, takes clockSource.
        this.clockSource = CachingProvider.create(new ComponentFactory(appComponent2.clockDependency, this.httpClient, 6));
        // playlistProvider and fetchTask receive the same four providers and differ only by 15
        // versus 9. playlistProvider feeds adaptationLogic, while fetchTask feeds
        // adaptationConfig.
        this.playlistProvider = CachingProvider.create(new ServiceFactory(this.sourceId, appComponent.sessionDependency, this.sessionStore, this.clockSource, 15));

        // trackDefaults comes from the static TrackSelectorDefaults.INSTANCE and is read only by
        // trackSelector.
        Provider2 trackDefaults = CachingProvider.create(TrackSelectorDefaults.INSTANCE);
        // trackSelector is the first step that reads the owner's applicationInstance. Its only
        // consumer is adaptationLogic.
        this.trackSelector = CachingProvider.create(new ServiceFactory(appComponent2.applicationInstance, this.sourceId, appComponent.sessionDependency, trackDefaults, 13));
        this.fetchTask = CachingProvider.create(new ServiceFactory(this.sourceId, appComponent.sessionDependency, this.sessionStore, this.clockSource, 9));
        this.decoderFactory = CachingProvider.create(DecoderFactoryProvider.INSTANCE);

        // adaptationConfig needs fetchTask, clockSource and decoderFactory to exist first. It
        // stays local, and only adaptationLogic reads it.
        Provider2 adaptationConfig = CachingProvider.create(new ServiceProvider(this.sourceId, appComponent.sessionDependency, this.fetchTask, this.clockSource, this.decoderFactory, 7));
        // adaptationLogic gathers playlistProvider, trackSelector and adaptationConfig together
        // with timeline and httpClient. streamer and trackLoader are built on it, so it must
        // precede both.
        this.adaptationLogic = CachingProvider.create(new ResponseProvider(this.sourceId, this.timeline, this.playlistProvider, this.trackSelector, adaptationConfig, this.httpClient, 3));
        // latencyMonitor has three readers: dashHelper, liveWindow and sourceHandle.
        this.latencyMonitor = CachingProvider.create(new MappingProvider(appComponent2.sessionStoreDependency, 1));

        // dashHelper exists only to be passed to dashParser, which is why latencyMonitor is built
        // before the parser.
        Provider2 dashHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.latencyMonitor, 16));
        // Takes the owner's dashParserDependency here, as every other constructor does.
        this.dashParser = CachingProvider.create(new PlaylistProvider(this.sourceId, this.timeline, this.segmentLoader, dashHelper,
                appComponent2.coreDependency, this.httpClient, appComponent2.dashParserDependency, 1));

        // streamerHelper is local to streamer. streamer then pulls together bufferController,
        // adaptationLogic and dashParser, so all three must already exist.
        Provider2 streamerHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.decoderFactory, 18));
        // streamer takes the owner's raw chunkIndexDependency because this module's chunkIndex
        // provider is not assigned until near the end of the constructor. eventSink and
        // sourceHandle both read streamer.
        this.streamer = CachingProvider.create(new AdInstance(this.sourceId, this.segmentLoader, this.timeline, appComponent2.coreDependency,
                this.bufferController, this.adaptationLogic, this.dashParser, streamerHelper, appComponent2.chunkIndexDependency, this.httpClient));

        // timerSource comes from the static ExecutorProvider.TIMER, and playerEngine is its only
        // reader.
        this.timerSource = CachingProvider.create(ExecutorProvider.TIMER);
        // liveEdgeTracker combines the owner's liveEdgeDependency with segmentLoader;
        // seekController and bufferManager need it first.
        this.liveEdgeTracker = CachingProvider.create(new ComponentFactory(appComponent2.liveEdgeDependency, this.segmentLoader, 22));

        // seekConstant and seekSupport are locals that exist only to feed seekController.
        Provider2 seekConstant = CachingProvider.create(ConstantProvider.SEEK_CONTROL);
        Provider2 seekSupport = CachingProvider.create(new WrappingProvider(seekConstant, 9));
        // seekController joins the live edge, the seek support chain and clockSource, and its only
        // consumer is playerEngine.
        this.seekController = CachingProvider.create(new ConnectionProvider(this.liveEdgeTracker, seekSupport, this.clockSource, 7));
        // bufferManager takes the session's playbackRateDependency and the owner's
        // bufferManagerDependency. playerEngine later receives both bufferManager and the raw
        // bufferManagerDependency.
        this.bufferManager = CachingProvider.create(new ServiceProvider(this.segmentLoader, this.liveEdgeTracker, this.clockSource,
                appComponent.playbackRateDependency, appComponent2.bufferManagerDependency, 11));

        // liveCatchUp is a field and is also read by catchUpMapping and by liveWindow.
        this.liveCatchUp = CachingProvider.create(ConstantProvider.LIVE_CATCH_UP);
        // catchUpMapping is local and is read only by playerEngine, as its last argument.
        Provider2 catchUpMapping = CachingProvider.create(new MappingProvider(this.liveCatchUp, 7));
        // playerEngine takes fifteen inputs. The session supplies sessionDependency,
        // playerEngineDependency and playbackRateDependency, the owner supplies
        // applicationInstance, coreDependency and bufferManagerDependency, and the rest are this
        // module's providers, so seekController, bufferManager, timerSource and catchUpMapping
        // must all be built first.
        this.playerEngine = CachingProvider.create(new PlayerEngineProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                appComponent.sessionDependency, appComponent2.applicationInstance, appComponent2.coreDependency,
                appComponent2.bufferManagerDependency, this.clockSource, this.timerSource, this.seekController, this.bufferManager,
                appComponent.playerEngineDependency, appComponent.playbackRateDependency, catchUpMapping));

        // eventBus, eventLog and errorReporter come from static ConstantProvider members. Besides
        // pipeline, each has a second reader: lifecycleEvents, syncController and networkEvents
        // respectively.
        this.eventBus = CachingProvider.create(ConstantProvider.EVENT_BUS);
        this.eventLog = CachingProvider.create(ConstantProvider.EVENT_LOG);
        this.errorReporter = CachingProvider.create(ConstantProvider.ERROR_REPORTER);
        // pipeline bundles the three constant providers above and is passed to sourceHandle
        // unchanged.
        this.pipeline = CachingProvider.create(new ProviderFactory(this.eventBus, this.eventLog, this.errorReporter, 14));
        // renderer uses only owner-level inputs (settingsInstance, applicationInstance and
        // rendererDependency) and nothing per-source. eventSink reads it.
        this.renderer = CachingProvider.create(new ProviderFactory(appComponent2.settingsInstance, appComponent2.applicationInstance, appComponent2.rendererDependency, 6));

        // The live configuration is wrapped only now, just before its first reader, liveWindow.
        this.liveConfig = InstanceFactory.create(sourceLiveConfig);
        // liveWindow is the only reader of liveConfig besides sourceHandle. It also combines the
        // owner's sessionStoreDependency and liveWindowDependency with latencyMonitor, liveCatchUp
        // and httpClient.
        this.liveWindow = CachingProvider.create(new AggregateProvider(appComponent2.sessionStoreDependency, this.liveConfig,
                appComponent2.liveWindowDependency, this.latencyMonitor, this.liveCatchUp, this.httpClient, 1));

        // cacheSource comes from CacheSourceUtils.defaultInstance, and only samplingScheduler
        // reads it.
        Provider2 cacheSource = CachingProvider.create(CacheSourceUtils.defaultInstance);
        // samplingScheduler joins clockSource, the owner's coreDependency and cacheSource;
        // eventSink is its only reader.
        this.samplingScheduler = CachingProvider.create(new ProviderFactory(this.clockSource, appComponent2.coreDependency, cacheSource, 7));
        // errorWrapper takes the same sourceId, timeline and httpClient trio as several later
        // steps, told apart by the trailing 19.
        this.errorWrapper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.httpClient, 19));

        // eventSink receives applicationInstance twice, once raw and once through this local
        // WrappingProvider with trailing 0.
        Provider2 applicationWrapper = CachingProvider.create(new WrappingProvider(appComponent2.applicationInstance, 0));
        // eventSink must come after streamer, renderer, liveWindow, samplingScheduler and
        // errorWrapper because it takes all of them. It ends with timeline and the trailing 0.
        this.eventSink = CachingProvider.create(new StreamProvider(this.sourceId, appComponent2.applicationInstance, appComponent2.eventSinkDependency,
                appComponent.sessionDependency, this.streamer, this.renderer, this.liveWindow, this.samplingScheduler,
                this.errorWrapper, applicationWrapper, this.timeline, 0));

        // timeShiftHandler and speedController are ConnectionProvider instances over
        // segmentLoader, timeline and httpClient, told apart only by 8 versus 1.
        this.timeShiftHandler = CachingProvider.create(new ConnectionProvider(this.segmentLoader, this.timeline, this.httpClient, 8));
        // networkEvents and lifecycleEvents are ResponseProvider instances with the same base
        // inputs. They differ in the order of the first two (segmentLoader and sourceId are
        // swapped), in the last provider (errorReporter versus eventBus) and in the trailing 7
        // versus 9.
        this.networkEvents = CachingProvider.create(new ResponseProvider(this.segmentLoader, this.sourceId, this.timeline, this.httpClient,
                appComponent2.coreDependency, this.errorReporter, 7));
        this.lifecycleEvents = CachingProvider.create(new ResponseProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                appComponent2.coreDependency, this.eventBus, 9));

        // playbackRateMonitor is the third reader of the session's playbackRateDependency, after
        // bufferManager and playerEngine.
        this.playbackRateMonitor = CachingProvider.create(new MappingProvider(appComponent.playbackRateDependency, 0));
        // defaultResult and rateHelper are locals. Their only purpose is to hand the rate monitor,
        // paired with Result2.defaultFactory, to syncController.
        Provider2 defaultResult = CachingProvider.create(Result2.defaultFactory);
        Provider2 rateHelper = CachingProvider.create(new ComponentFactory(this.playbackRateMonitor, defaultResult, 0));
        // syncController draws on eventLog, rateHelper and clockSource on top of the common
        // per-source inputs.
        this.syncController = CachingProvider.create(new DependencyFactory(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                appComponent2.coreDependency, this.eventLog, rateHelper, this.clockSource, 0));

        // This cast always succeeds because owner is final and was set from appComponent2. From
        // here on, owner members are read through ownerComponent, which refers to the same object
        // as the parameter.
        MainPlayerComponent ownerComponent = (MainPlayerComponent) this.owner;
        // cdnResolver and manifestMerger need only the common per-source providers plus the
        // owner's coreDependency.
        this.cdnResolver = CachingProvider.create(new ServiceFactory(this.sourceId, this.timeline, this.httpClient, ownerComponent.coreDependency, 0));
        this.manifestMerger = CachingProvider.create(new ServiceProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                ownerComponent.coreDependency, 2));

        // As with ownerComponent, this cast matches the parameter that config was set from, so it
        // cannot fail here.
        CommitTextCommand sessionComponent = (CommitTextCommand) this.config;
        // subtitlesLoader reads the session's raw timelineDependency rather than this module's
        // timeline provider, so it bypasses sourceConfig.
        this.subtitlesLoader = CachingProvider.create(new AggregateProvider(this.sourceId, ownerComponent.applicationInstance,
                sessionComponent.timelineDependency, sessionComponent.sessionDependency, ownerComponent.subtitlesDependency, this.httpClient, 0));

        // qualityRulesHelper is local and carries the owner's qualityRulesDependency into
        // qualityRules, which adds timeline again.
        Provider2 qualityRulesHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, ownerComponent.qualityRulesDependency, 17));
        this.qualityRules = CachingProvider.create(new ComponentFactory(this.timeline, qualityRulesHelper, 11));
        // manifestWatcher needs only sourceId and timeline, the smallest input set of any field
        // built on this module's providers.
        this.manifestWatcher = CachingProvider.create(new ComponentFactory(this.sourceId, this.timeline, 13));
        // trackLoader is the second reader of adaptationLogic, so it must stay after
        // adaptationLogic.
        this.trackLoader = CachingProvider.create(new ServiceFactory(this.sourceId, this.timeline, this.adaptationLogic, ownerComponent.coreDependency, 5));
        // adBreakScheduler and seekPolicy are ServiceFactory instances over the same four inputs,
        // told apart only by 16 versus 14.
        this.adBreakScheduler = CachingProvider.create(new ServiceFactory(this.timeline, this.httpClient, ownerComponent.chunkIndexDependency, this.segmentLoader, 16));
        this.speedController = CachingProvider.create(new ConnectionProvider(this.segmentLoader, this.timeline, this.httpClient, 1));
        this.seekPolicy = CachingProvider.create(new ServiceFactory(this.timeline, this.httpClient, ownerComponent.chunkIndexDependency, this.segmentLoader, 14));
        // segmentRequester takes sourceId, timeline and segmentLoader in that order, with trailing
        // 4. speedController, just above, uses the same class with a different provider set.
        this.segmentRequester = CachingProvider.create(new ConnectionProvider(this.sourceId, this.timeline, this.segmentLoader, 4));
        this.keyRequester = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 22));
        this.mediaCache = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 25));
        // chunkIndex wraps the owner's chunkIndexDependency between timeline and segmentLoader. It
        // comes after streamer, so streamer cannot use it.
        this.chunkIndex = CachingProvider.create(new ProviderFactory(this.timeline, ownerComponent.chunkIndexDependency, this.segmentLoader, 23));
        // thumbnailLoader takes sourceId, timeline and segmentLoader, with trailing 27.
        this.thumbnailLoader = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.segmentLoader, 27));
        // preloader reads the session's sessionDependency and the owner's coreDependency around
        // the per-source providers.
        this.preloader = CachingProvider.create(new ResponseProvider(this.sourceId, this.segmentLoader, sessionComponent.sessionDependency,
                this.timeline, this.httpClient, ownerComponent.coreDependency, 2));

        // handleMapping maps the session's sourceHandleDependency and is read only by
        // sourceHandleHelper.
        Provider2 handleMapping = CachingProvider.create(new MappingProvider(sessionComponent.sourceHandleDependency, 15));
        // This is the only step where sourceId is cast to Provider2; every other step passes it as
        // an InstanceFactory. The resulting helper becomes sourceHandle's last argument.
        Provider2 sourceHandleHelper = CachingProvider.create(new AggregateProvider((Provider2) this.sourceId, this.segmentLoader, this.timeline,
                ownerComponent.coreDependency, ownerComponent.applicationInstance, handleMapping));

        // The session's handleProvider is passed to sourceHandle without a wrapper. Here the local
        // is declared as HandleProvider, while two of the other constructors declare the same
        // local as Provider2.
        HandleProvider handle = sessionComponent.handleProvider;
        // sourceHandle takes 33 arguments in a fixed positional order. Reordering or adding one
        // must be matched in all five constructors, and this step has to stay last because it
        // reads nearly every field.
        this.sourceHandle = CachingProvider.create(new AdItemListSurrogate(
                ownerComponent.coreDependency, this.timeline, handle, this.requestFactory,
                this.streamer, this.playerEngine, this.pipeline,
                this.eventSink, this.timeShiftHandler, this.networkEvents, this.lifecycleEvents,
                this.syncController, this.cdnResolver, this.manifestMerger, this.subtitlesLoader,
                this.latencyMonitor, this.qualityRules, this.errorWrapper, this.manifestWatcher, this.trackLoader,
                this.adBreakScheduler, this.speedController, this.seekPolicy, this.segmentRequester,
                this.decoderFactory, this.keyRequester, this.mediaCache, this.chunkIndex,
                this.thumbnailLoader, this.clockSource, this.preloader, this.liveConfig, sourceHandleHelper));
    }

    // PlayerComponent / PlayerScopeComponent variant
    public LiveSourceModule(PlayerComponent root,
                            PlayerScopeComponent session,
                            String sourceIdStr,
                            ErrorEmitter errorEmitter,
                            SourceLiveConfig liveConfig) {
        // Tag 1 marks the PlayerComponent/PlayerScopeComponent pair. Here root and session play
        // the roles that appComponent2 and appComponent play in the variant-0 constructor.
        this.variant = 1;
        this.owner = root;
        this.config = session;
        // The string is wrapped once, and this same sourceId instance is passed to every step
        // below, so they all see one id.
        this.sourceId = InstanceFactory.create(sourceIdStr);

        Provider2 sourceConfig = CachingProvider.create(new ConfigProvider(this.sourceId, 3));
        // timeline pairs the session's timelineDependency with the per-source sourceConfig. Most
        // later steps read it, so it comes second.
        this.timeline = CachingProvider.create(new ComponentFactory(session.timelineDependency, sourceConfig, 26));
        this.segmentLoader = CachingProvider.create(new WrappingProvider(session.segmentLoaderDependency, 2));

        InstanceFactory errorEmitterInstance = InstanceFactory.create(errorEmitter);
        // Every step that takes httpClient depends on root.httpClientDependency through this line,
        // including clockSource and everything built on clockSource.
        this.httpClient = CachingProvider.create(new DelegatingProvider(errorEmitterInstance, root.httpClientDependency));

        this.requestFactory = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 1));
        this.bufferController = CachingProvider.create(new ServiceFactory(this.sourceId, this.httpClient, this.timeline, session.sessionDependency, 11));
        // As in every constructor, root's sessionStoreDependency is used three times: by
        // sessionStore, latencyMonitor and liveWindow.
        this.sessionStore = CachingProvider.create(new MappingProvider(root.sessionStoreDependency, 26));
        this.clockSource = CachingProvider.create(new ComponentFactory(root.clockDependency, this.httpClient, 6));
        this.playlistProvider = CachingProvider.create(new ServiceFactory(this.sourceId, session.sessionDependency, this.sessionStore, this.clockSource, 15));

        Provider2 trackDefaults = CachingProvider.create(TrackSelectorDefaults.INSTANCE);
        // trackSelector mixes owner and session inputs: root's applicationInstance together with
        // session's sessionDependency.
        this.trackSelector = CachingProvider.create(new ServiceFactory(root.applicationInstance, this.sourceId, session.sessionDependency, trackDefaults, 13));
        this.fetchTask = CachingProvider.create(new ServiceFactory(this.sourceId, session.sessionDependency, this.sessionStore, this.clockSource, 9));
        this.decoderFactory = CachingProvider.create(DecoderFactoryProvider.INSTANCE);

        Provider2 adaptationConfig = CachingProvider.create(new ServiceProvider(this.sourceId, session.sessionDependency, this.fetchTask, this.clockSource, this.decoderFactory, 7));
        // adaptationLogic keeps the trailing 3 that it has in the other constructors. The integers
        // are part of each step and must be copied unchanged whenever a step is edited.
        this.adaptationLogic = CachingProvider.create(new ResponseProvider(this.sourceId, this.timeline, this.playlistProvider, this.trackSelector, adaptationConfig, this.httpClient, 3));
        this.latencyMonitor = CachingProvider.create(new MappingProvider(root.sessionStoreDependency, 1));

        Provider2 dashHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.latencyMonitor, 16));
        // dashParser reads both root.coreDependency and root.dashParserDependency, so changing
        // either owner member changes the parser for every source built with this pair.
        this.dashParser = CachingProvider.create(new PlaylistProvider(this.sourceId, this.timeline, this.segmentLoader, dashHelper,
                root.coreDependency, this.httpClient, root.dashParserDependency, 1));

        Provider2 streamerHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.decoderFactory, 18));
        // streamer takes root's raw chunkIndexDependency, not the chunkIndex field, which is not
        // yet assigned at this point.
        this.streamer = CachingProvider.create(new AdInstance(this.sourceId, this.segmentLoader, this.timeline, root.coreDependency,
                this.bufferController, this.adaptationLogic, this.dashParser, streamerHelper, root.chunkIndexDependency, this.httpClient));

        this.timerSource = CachingProvider.create(ExecutorProvider.TIMER);
        this.liveEdgeTracker = CachingProvider.create(new ComponentFactory(root.liveEdgeDependency, this.segmentLoader, 22));

        Provider2 seekConstant = CachingProvider.create(ConstantProvider.SEEK_CONTROL);
        Provider2 seekSupport = CachingProvider.create(new WrappingProvider(seekConstant, 9));
        // seekController's chain (seekConstant, then seekSupport, then seekController) has a
        // single consumer, playerEngine.
        this.seekController = CachingProvider.create(new ConnectionProvider(this.liveEdgeTracker, seekSupport, this.clockSource, 7));
        this.bufferManager = CachingProvider.create(new ServiceProvider(this.segmentLoader, this.liveEdgeTracker, this.clockSource,
                session.playbackRateDependency, root.bufferManagerDependency, 11));

        this.liveCatchUp = CachingProvider.create(ConstantProvider.LIVE_CATCH_UP);
        Provider2 catchUpMapping = CachingProvider.create(new MappingProvider(this.liveCatchUp, 7));
        // For this pair, session supplies sessionDependency, playerEngineDependency and
        // playbackRateDependency, and root supplies applicationInstance, coreDependency and
        // bufferManagerDependency.
        this.playerEngine = CachingProvider.create(new PlayerEngineProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                session.sessionDependency, root.applicationInstance, root.coreDependency,
                root.bufferManagerDependency, this.clockSource, this.timerSource, this.seekController, this.bufferManager,
                session.playerEngineDependency, session.playbackRateDependency, catchUpMapping));

        this.eventBus = CachingProvider.create(ConstantProvider.EVENT_BUS);
        this.eventLog = CachingProvider.create(ConstantProvider.EVENT_LOG);
        this.errorReporter = CachingProvider.create(ConstantProvider.ERROR_REPORTER);
        this.pipeline = CachingProvider.create(new ProviderFactory(this.eventBus, this.eventLog, this.errorReporter, 14));
        // renderer is built entirely from root members, so two modules built on the same root get
        // renderer providers with the same inputs.
        this.renderer = CachingProvider.create(new ProviderFactory(root.settingsInstance, root.applicationInstance, root.rendererDependency, 6));

        this.liveConfig = InstanceFactory.create(liveConfig);
        // liveWindow is where the constructor's liveConfig argument, already wrapped in
        // this.liveConfig, meets root's liveWindowDependency.
        this.liveWindow = CachingProvider.create(new AggregateProvider(root.sessionStoreDependency, this.liveConfig,
                root.liveWindowDependency, this.latencyMonitor, this.liveCatchUp, this.httpClient, 1));

        Provider2 cacheSource = CachingProvider.create(CacheSourceUtils.defaultInstance);
        this.samplingScheduler = CachingProvider.create(new ProviderFactory(this.clockSource, root.coreDependency, cacheSource, 7));
        this.errorWrapper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.httpClient, 19));

        Provider2 applicationWrapper = CachingProvider.create(new WrappingProvider(root.applicationInstance, 0));
        // eventSink is the only step here that reads root.eventSinkDependency.
        this.eventSink = CachingProvider.create(new StreamProvider(this.sourceId, root.applicationInstance, root.eventSinkDependency,
                session.sessionDependency, this.streamer, this.renderer, this.liveWindow, this.samplingScheduler,
                this.errorWrapper, applicationWrapper, this.timeline, 0));

        this.timeShiftHandler = CachingProvider.create(new ConnectionProvider(this.segmentLoader, this.timeline, this.httpClient, 8));
        this.networkEvents = CachingProvider.create(new ResponseProvider(this.segmentLoader, this.sourceId, this.timeline, this.httpClient,
                root.coreDependency, this.errorReporter, 7));
        this.lifecycleEvents = CachingProvider.create(new ResponseProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                root.coreDependency, this.eventBus, 9));

        // The session's playbackRateDependency is read for the third time here, after
        // bufferManager and playerEngine.
        this.playbackRateMonitor = CachingProvider.create(new MappingProvider(session.playbackRateDependency, 0));
        Provider2 defaultResult = CachingProvider.create(Result2.defaultFactory);
        Provider2 rateHelper = CachingProvider.create(new ComponentFactory(this.playbackRateMonitor, defaultResult, 0));
        this.syncController = CachingProvider.create(new DependencyFactory(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                root.coreDependency, this.eventLog, rateHelper, this.clockSource, 0));

        // The cast mirrors the assignment at the top of this constructor and always succeeds.
        PlayerComponent ownerComponent = (PlayerComponent) this.owner;
        this.cdnResolver = CachingProvider.create(new ServiceFactory(this.sourceId, this.timeline, this.httpClient, ownerComponent.coreDependency, 0));
        this.manifestMerger = CachingProvider.create(new ServiceProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                ownerComponent.coreDependency, 2));

        PlayerScopeComponent sessionComponent = (PlayerScopeComponent) this.config;
        // subtitlesLoader combines root's applicationInstance and subtitlesDependency with
        // session's raw timelineDependency and sessionDependency.
        this.subtitlesLoader = CachingProvider.create(new AggregateProvider(this.sourceId, ownerComponent.applicationInstance,
                sessionComponent.timelineDependency, sessionComponent.sessionDependency, ownerComponent.subtitlesDependency, this.httpClient, 0));

        Provider2 qualityRulesHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, ownerComponent.qualityRulesDependency, 17));
        this.qualityRules = CachingProvider.create(new ComponentFactory(this.timeline, qualityRulesHelper, 11));
        this.manifestWatcher = CachingProvider.create(new ComponentFactory(this.sourceId, this.timeline, 13));
        // trackLoader reads adaptationLogic, which was built long before, well ahead of this
        // point.
        this.trackLoader = CachingProvider.create(new ServiceFactory(this.sourceId, this.timeline, this.adaptationLogic, ownerComponent.coreDependency, 5));
        this.adBreakScheduler = CachingProvider.create(new ServiceFactory(this.timeline, this.httpClient, ownerComponent.chunkIndexDependency, this.segmentLoader, 16));
        this.speedController = CachingProvider.create(new ConnectionProvider(this.segmentLoader, this.timeline, this.httpClient, 1));
        this.seekPolicy = CachingProvider.create(new ServiceFactory(this.timeline, this.httpClient, ownerComponent.chunkIndexDependency, this.segmentLoader, 14));
        this.segmentRequester = CachingProvider.create(new ConnectionProvider(this.sourceId, this.timeline, this.segmentLoader, 4));
        this.keyRequester = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 22));
        this.mediaCache = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 25));
        // chunkIndex is assigned only now, so every earlier step that needs chunk index data reads
        // root.chunkIndexDependency directly.
        this.chunkIndex = CachingProvider.create(new ProviderFactory(this.timeline, ownerComponent.chunkIndexDependency, this.segmentLoader, 23));
        this.thumbnailLoader = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.segmentLoader, 27));
        this.preloader = CachingProvider.create(new ResponseProvider(this.sourceId, this.segmentLoader, sessionComponent.sessionDependency,
                this.timeline, this.httpClient, ownerComponent.coreDependency, 2));

        Provider2 handleMapping = CachingProvider.create(new MappingProvider(sessionComponent.sourceHandleDependency, 15));
        // sourceHandleHelper pulls in session's sourceHandleDependency through handleMapping,
        // together with root's coreDependency and applicationInstance.
        Provider2 sourceHandleHelper = CachingProvider.create(new AggregateProvider((Provider2) this.sourceId, this.segmentLoader, this.timeline,
                ownerComponent.coreDependency, ownerComponent.applicationInstance, handleMapping));

        // For this session type, handleProvider is read as a Provider2.
        Provider2 handle = sessionComponent.handleProvider;
        // The argument list matches the other constructors position by position, so any edit here
        // must be repeated in all five.
        this.sourceHandle = CachingProvider.create(new AdItemListSurrogate(
                ownerComponent.coreDependency, this.timeline, handle, this.requestFactory,
                this.streamer, this.playerEngine, this.pipeline,
                this.eventSink, this.timeShiftHandler, this.networkEvents, this.lifecycleEvents,
                this.syncController, this.cdnResolver, this.manifestMerger, this.subtitlesLoader,
                this.latencyMonitor, this.qualityRules, this.errorWrapper, this.manifestWatcher, this.trackLoader,
                this.adBreakScheduler, this.speedController, this.seekPolicy, this.segmentRequester,
                this.decoderFactory, this.keyRequester, this.mediaCache, this.chunkIndex,
                this.thumbnailLoader, this.clockSource, this.preloader, this.liveConfig, sourceHandleHelper));
    }

    // PlayerRootComponent / PlayerSessionComponent variant
    public LiveSourceModule(PlayerRootComponent owner, PlayerSessionComponent config,
                            String str, ErrorEmitter errorEmitter, SourceLiveConfig liveConfig) {
        // Tag 4, even though this is the third constructor. PlayerRootComponent also owns tag 2,
        // so for a PlayerRootComponent owner the session type (PlayerSessionComponent here) alone
        // selects the constructor and the tag.
        this.variant = 4;
        this.owner = owner;
        this.config = config;
        // sourceId wraps the string parameter str, which is distinct from the liveConfig parameter
        // wrapped later.
        this.sourceId = InstanceFactory.create(str);

        Provider2 sourceConfig = CachingProvider.create(new ConfigProvider(this.sourceId, 3));
        // config here is the PlayerSessionComponent parameter, and its timelineDependency is the
        // first session member read.
        this.timeline = CachingProvider.create(new ComponentFactory(config.timelineDependency, sourceConfig, 26));
        this.segmentLoader = CachingProvider.create(new WrappingProvider(config.segmentLoaderDependency, 2));

        InstanceFactory errorEmitterInstance = InstanceFactory.create(errorEmitter);
        // owner.httpClientDependency is read through the parameter, which shadows the owner field.
        // Both refer to the same object at this point.
        this.httpClient = CachingProvider.create(new DelegatingProvider(errorEmitterInstance, owner.httpClientDependency));

        this.requestFactory = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 1));
        this.bufferController = CachingProvider.create(new ServiceFactory(this.sourceId, this.httpClient, this.timeline, config.sessionDependency, 11));
        // sessionStore is the first read of the owner's sessionStoreDependency; latencyMonitor and
        // liveWindow read it again later.
        this.sessionStore = CachingProvider.create(new MappingProvider(owner.sessionStoreDependency, 26));
        this.clockSource = CachingProvider.create(new ComponentFactory(owner.clockDependency, this.httpClient, 6));
        this.playlistProvider = CachingProvider.create(new ServiceFactory(this.sourceId, config.sessionDependency, this.sessionStore, this.clockSource, 15));

        Provider2 trackDefaults = CachingProvider.create(TrackSelectorDefaults.INSTANCE);
        // trackSelector puts owner.applicationInstance first and config.sessionDependency third,
        // the same order as in the other constructors.
        this.trackSelector = CachingProvider.create(new ServiceFactory(owner.applicationInstance, this.sourceId, config.sessionDependency, trackDefaults, 13));
        this.fetchTask = CachingProvider.create(new ServiceFactory(this.sourceId, config.sessionDependency, this.sessionStore, this.clockSource, 9));
        this.decoderFactory = CachingProvider.create(DecoderFactoryProvider.INSTANCE);

        Provider2 adaptationConfig = CachingProvider.create(new ServiceProvider(this.sourceId, config.sessionDependency, this.fetchTask, this.clockSource, this.decoderFactory, 7));
        // adaptationLogic cannot move above trackSelector or adaptationConfig, since it reads
        // both.
        this.adaptationLogic = CachingProvider.create(new ResponseProvider(this.sourceId, this.timeline, this.playlistProvider, this.trackSelector, adaptationConfig, this.httpClient, 3));
        this.latencyMonitor = CachingProvider.create(new MappingProvider(owner.sessionStoreDependency, 1));

        Provider2 dashHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.latencyMonitor, 16));
        this.dashParser = CachingProvider.create(new PlaylistProvider(this.sourceId, this.timeline, this.segmentLoader, dashHelper,
                owner.coreDependency, this.httpClient, owner.dashParserDependency, 1));

        Provider2 streamerHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.decoderFactory, 18));
        // streamer reads owner.coreDependency and owner.chunkIndexDependency through the
        // parameter, not through the owner field.
        this.streamer = CachingProvider.create(new AdInstance(this.sourceId, this.segmentLoader, this.timeline, owner.coreDependency,
                this.bufferController, this.adaptationLogic, this.dashParser, streamerHelper, owner.chunkIndexDependency, this.httpClient));

        this.timerSource = CachingProvider.create(ExecutorProvider.TIMER);
        this.liveEdgeTracker = CachingProvider.create(new ComponentFactory(owner.liveEdgeDependency, this.segmentLoader, 22));

        Provider2 seekConstant = CachingProvider.create(ConstantProvider.SEEK_CONTROL);
        Provider2 seekSupport = CachingProvider.create(new WrappingProvider(seekConstant, 9));
        this.seekController = CachingProvider.create(new ConnectionProvider(this.liveEdgeTracker, seekSupport, this.clockSource, 7));
        // bufferManager is where config.playbackRateDependency is first used.
        this.bufferManager = CachingProvider.create(new ServiceProvider(this.segmentLoader, this.liveEdgeTracker, this.clockSource,
                config.playbackRateDependency, owner.bufferManagerDependency, 11));

        this.liveCatchUp = CachingProvider.create(ConstantProvider.LIVE_CATCH_UP);
        Provider2 catchUpMapping = CachingProvider.create(new MappingProvider(this.liveCatchUp, 7));
        // playerEngine's fifteen inputs here come from config for the session members and from
        // owner for the root members.
        this.playerEngine = CachingProvider.create(new PlayerEngineProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                config.sessionDependency, owner.applicationInstance, owner.coreDependency,
                owner.bufferManagerDependency, this.clockSource, this.timerSource, this.seekController, this.bufferManager,
                config.playerEngineDependency, config.playbackRateDependency, catchUpMapping));

        this.eventBus = CachingProvider.create(ConstantProvider.EVENT_BUS);
        this.eventLog = CachingProvider.create(ConstantProvider.EVENT_LOG);
        this.errorReporter = CachingProvider.create(ConstantProvider.ERROR_REPORTER);
        this.pipeline = CachingProvider.create(new ProviderFactory(this.eventBus, this.eventLog, this.errorReporter, 14));
        this.renderer = CachingProvider.create(new ProviderFactory(owner.settingsInstance, owner.applicationInstance, owner.rendererDependency, 6));

        // The liveConfig parameter shadows the liveConfig field, so this line reads the parameter
        // and assigns the field through this.
        this.liveConfig = InstanceFactory.create(liveConfig);
        this.liveWindow = CachingProvider.create(new AggregateProvider(owner.sessionStoreDependency, this.liveConfig,
                owner.liveWindowDependency, this.latencyMonitor, this.liveCatchUp, this.httpClient, 1));

        Provider2 cacheSource = CachingProvider.create(CacheSourceUtils.defaultInstance);
        this.samplingScheduler = CachingProvider.create(new ProviderFactory(this.clockSource, owner.coreDependency, cacheSource, 7));
        this.errorWrapper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.httpClient, 19));

        Provider2 applicationWrapper = CachingProvider.create(new WrappingProvider(owner.applicationInstance, 0));
        // eventSink receives owner.applicationInstance both directly and inside
        // applicationWrapper.
        this.eventSink = CachingProvider.create(new StreamProvider(this.sourceId, owner.applicationInstance, owner.eventSinkDependency,
                config.sessionDependency, this.streamer, this.renderer, this.liveWindow, this.samplingScheduler,
                this.errorWrapper, applicationWrapper, this.timeline, 0));

        this.timeShiftHandler = CachingProvider.create(new ConnectionProvider(this.segmentLoader, this.timeline, this.httpClient, 8));
        this.networkEvents = CachingProvider.create(new ResponseProvider(this.segmentLoader, this.sourceId, this.timeline, this.httpClient,
                owner.coreDependency, this.errorReporter, 7));
        this.lifecycleEvents = CachingProvider.create(new ResponseProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                owner.coreDependency, this.eventBus, 9));

        // rateHelper below depends on this monitor, so the monitor must be built first.
        this.playbackRateMonitor = CachingProvider.create(new MappingProvider(config.playbackRateDependency, 0));
        Provider2 defaultResult = CachingProvider.create(Result2.defaultFactory);
        Provider2 rateHelper = CachingProvider.create(new ComponentFactory(this.playbackRateMonitor, defaultResult, 0));
        this.syncController = CachingProvider.create(new DependencyFactory(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                owner.coreDependency, this.eventLog, rateHelper, this.clockSource, 0));

        // ownerComponent is the same object as the owner parameter, typed as PlayerRootComponent.
        PlayerRootComponent ownerComponent = (PlayerRootComponent) this.owner;
        this.cdnResolver = CachingProvider.create(new ServiceFactory(this.sourceId, this.timeline, this.httpClient, ownerComponent.coreDependency, 0));
        this.manifestMerger = CachingProvider.create(new ServiceProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                ownerComponent.coreDependency, 2));

        // sessionComponent is the same object as the config parameter, typed as
        // PlayerSessionComponent.
        PlayerSessionComponent sessionComponent = (PlayerSessionComponent) this.config;
        // Takes the owner's subtitlesDependency, as the other constructors do.
        this.subtitlesLoader = CachingProvider.create(new AggregateProvider(this.sourceId, ownerComponent.applicationInstance,
                sessionComponent.timelineDependency, sessionComponent.sessionDependency, ownerComponent.subtitlesDependency, this.httpClient, 0));

        Provider2 qualityRulesHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, ownerComponent.qualityRulesDependency, 17));
        this.qualityRules = CachingProvider.create(new ComponentFactory(this.timeline, qualityRulesHelper, 11));
        // manifestWatcher, qualityRules and trackLoader each take timeline, which was built early
        // in the constructor.
        this.manifestWatcher = CachingProvider.create(new ComponentFactory(this.sourceId, this.timeline, 13));
        this.trackLoader = CachingProvider.create(new ServiceFactory(this.sourceId, this.timeline, this.adaptationLogic, ownerComponent.coreDependency, 5));
        this.adBreakScheduler = CachingProvider.create(new ServiceFactory(this.timeline, this.httpClient, ownerComponent.chunkIndexDependency, this.segmentLoader, 16));
        this.speedController = CachingProvider.create(new ConnectionProvider(this.segmentLoader, this.timeline, this.httpClient, 1));
        this.seekPolicy = CachingProvider.create(new ServiceFactory(this.timeline, this.httpClient, ownerComponent.chunkIndexDependency, this.segmentLoader, 14));
        this.segmentRequester = CachingProvider.create(new ConnectionProvider(this.sourceId, this.timeline, this.segmentLoader, 4));
        this.keyRequester = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 22));
        this.mediaCache = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 25));
        this.chunkIndex = CachingProvider.create(new ProviderFactory(this.timeline, ownerComponent.chunkIndexDependency, this.segmentLoader, 23));
        this.thumbnailLoader = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.segmentLoader, 27));
        // preloader is the last provider field built before the sourceHandle inputs.
        this.preloader = CachingProvider.create(new ResponseProvider(this.sourceId, this.segmentLoader, sessionComponent.sessionDependency,
                this.timeline, this.httpClient, ownerComponent.coreDependency, 2));

        Provider2 handleMapping = CachingProvider.create(new MappingProvider(sessionComponent.sourceHandleDependency, 15));
        // The helper combines the cast sourceId with owner-level inputs and the session's handle
        // mapping.
        Provider2 sourceHandleHelper = CachingProvider.create(new AggregateProvider((Provider2) this.sourceId, this.segmentLoader, this.timeline,
                ownerComponent.coreDependency, ownerComponent.applicationInstance, handleMapping));

        // For PlayerSessionComponent, handleProvider is read as a Provider2.
        Provider2 handle = sessionComponent.handleProvider;
        // This is the last assignment, and it completes the set of final fields for this
        // constructor.
        this.sourceHandle = CachingProvider.create(new AdItemListSurrogate(
                ownerComponent.coreDependency, this.timeline, handle, this.requestFactory,
                this.streamer, this.playerEngine, this.pipeline,
                this.eventSink, this.timeShiftHandler, this.networkEvents, this.lifecycleEvents,
                this.syncController, this.cdnResolver, this.manifestMerger, this.subtitlesLoader,
                this.latencyMonitor, this.qualityRules, this.errorWrapper, this.manifestWatcher, this.trackLoader,
                this.adBreakScheduler, this.speedController, this.seekPolicy, this.segmentRequester,
                this.decoderFactory, this.keyRequester, this.mediaCache, this.chunkIndex,
                this.thumbnailLoader, this.clockSource, this.preloader, this.liveConfig, sourceHandleHelper));
    }

    // PlayerRootComponent / AppComponent variant
    public LiveSourceModule(PlayerRootComponent appRoot, AppComponent session, String str,
                            ErrorEmitter errorEmitter, SourceLiveConfig liveConfig) {
        // Variant 2. The graph matches the other constructors.
        this.variant = 2;
        // owner has the same PlayerRootComponent type in this constructor and in the variant-4
        // one, so the stored owner cannot tell the two apart; variant can.
        this.owner = appRoot;
        this.config = session;
        // The string parameter is wrapped exactly as in the other constructors.
        this.sourceId = InstanceFactory.create(str);

        Provider2 sourceConfig = CachingProvider.create(new ConfigProvider(this.sourceId, 3));
        // session here is an AppComponent, and it supplies timelineDependency,
        // segmentLoaderDependency, sessionDependency, playbackRateDependency,
        // playerEngineDependency, sourceHandleDependency and handleProvider.
        this.timeline = CachingProvider.create(new ComponentFactory(session.timelineDependency, sourceConfig, 26));
        this.segmentLoader = CachingProvider.create(new WrappingProvider(session.segmentLoaderDependency, 2));

        InstanceFactory errorEmitterInstance = InstanceFactory.create(errorEmitter);
        // appRoot.httpClientDependency is the root-level HTTP input that every httpClient-based
        // step shares in this module.
        this.httpClient = CachingProvider.create(new DelegatingProvider(errorEmitterInstance, appRoot.httpClientDependency));

        this.requestFactory = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 1));
        this.bufferController = CachingProvider.create(new ServiceFactory(this.sourceId, this.httpClient, this.timeline, session.sessionDependency, 11));
        this.sessionStore = CachingProvider.create(new MappingProvider(appRoot.sessionStoreDependency, 26));
        this.clockSource = CachingProvider.create(new ComponentFactory(appRoot.clockDependency, this.httpClient, 6));
        this.playlistProvider = CachingProvider.create(new ServiceFactory(this.sourceId, session.sessionDependency, this.sessionStore, this.clockSource, 15));

        Provider2 trackDefaults = CachingProvider.create(TrackSelectorDefaults.INSTANCE);
        // trackSelector reads appRoot.applicationInstance, the first of several application-level
        // reads from appRoot.
        this.trackSelector = CachingProvider.create(new ServiceFactory(appRoot.applicationInstance, this.sourceId, session.sessionDependency, trackDefaults, 13));
        this.fetchTask = CachingProvider.create(new ServiceFactory(this.sourceId, session.sessionDependency, this.sessionStore, this.clockSource, 9));
        this.decoderFactory = CachingProvider.create(DecoderFactoryProvider.INSTANCE);

        Provider2 adaptationConfig = CachingProvider.create(new ServiceProvider(this.sourceId, session.sessionDependency, this.fetchTask, this.clockSource, this.decoderFactory, 7));
        // adaptationLogic follows its three inputs: playlistProvider, trackSelector and
        // adaptationConfig.
        this.adaptationLogic = CachingProvider.create(new ResponseProvider(this.sourceId, this.timeline, this.playlistProvider, this.trackSelector, adaptationConfig, this.httpClient, 3));
        this.latencyMonitor = CachingProvider.create(new MappingProvider(appRoot.sessionStoreDependency, 1));

        Provider2 dashHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.latencyMonitor, 16));
        // Passes the owner's dashParserDependency, as every other constructor does.
        this.dashParser = CachingProvider.create(new PlaylistProvider(this.sourceId, this.timeline, this.segmentLoader, dashHelper,
                appRoot.coreDependency, this.httpClient, appRoot.dashParserDependency, 1));

        Provider2 streamerHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.decoderFactory, 18));
        // streamer reads appRoot's raw chunkIndexDependency, as chunkIndex is not yet assigned at
        // this point.
        this.streamer = CachingProvider.create(new AdInstance(this.sourceId, this.segmentLoader, this.timeline, appRoot.coreDependency,
                this.bufferController, this.adaptationLogic, this.dashParser, streamerHelper, appRoot.chunkIndexDependency, this.httpClient));

        this.timerSource = CachingProvider.create(ExecutorProvider.TIMER);
        this.liveEdgeTracker = CachingProvider.create(new ComponentFactory(appRoot.liveEdgeDependency, this.segmentLoader, 22));

        Provider2 seekConstant = CachingProvider.create(ConstantProvider.SEEK_CONTROL);
        Provider2 seekSupport = CachingProvider.create(new WrappingProvider(seekConstant, 9));
        this.seekController = CachingProvider.create(new ConnectionProvider(this.liveEdgeTracker, seekSupport, this.clockSource, 7));
        this.bufferManager = CachingProvider.create(new ServiceProvider(this.segmentLoader, this.liveEdgeTracker, this.clockSource,
                session.playbackRateDependency, appRoot.bufferManagerDependency, 11));

        this.liveCatchUp = CachingProvider.create(ConstantProvider.LIVE_CATCH_UP);
        Provider2 catchUpMapping = CachingProvider.create(new MappingProvider(this.liveCatchUp, 7));
        // playerEngine's session inputs come from the AppComponent, and its root inputs from
        // appRoot.
        this.playerEngine = CachingProvider.create(new PlayerEngineProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                session.sessionDependency, appRoot.applicationInstance, appRoot.coreDependency,
                appRoot.bufferManagerDependency, this.clockSource, this.timerSource, this.seekController, this.bufferManager,
                session.playerEngineDependency, session.playbackRateDependency, catchUpMapping));

        this.eventBus = CachingProvider.create(ConstantProvider.EVENT_BUS);
        this.eventLog = CachingProvider.create(ConstantProvider.EVENT_LOG);
        this.errorReporter = CachingProvider.create(ConstantProvider.ERROR_REPORTER);
        this.pipeline = CachingProvider.create(new ProviderFactory(this.eventBus, this.eventLog, this.errorReporter, 14));
        this.renderer = CachingProvider.create(new ProviderFactory(appRoot.settingsInstance, appRoot.applicationInstance, appRoot.rendererDependency, 6));

        this.liveConfig = InstanceFactory.create(liveConfig);
        // liveWindow combines appRoot's sessionStoreDependency and liveWindowDependency with this
        // module's liveConfig, latencyMonitor, liveCatchUp and httpClient.
        this.liveWindow = CachingProvider.create(new AggregateProvider(appRoot.sessionStoreDependency, this.liveConfig,
                appRoot.liveWindowDependency, this.latencyMonitor, this.liveCatchUp, this.httpClient, 1));

        Provider2 cacheSource = CachingProvider.create(CacheSourceUtils.defaultInstance);
        this.samplingScheduler = CachingProvider.create(new ProviderFactory(this.clockSource, appRoot.coreDependency, cacheSource, 7));
        this.errorWrapper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.httpClient, 19));

        Provider2 applicationWrapper = CachingProvider.create(new WrappingProvider(appRoot.applicationInstance, 0));
        // eventSink reads appRoot.eventSinkDependency and the session's sessionDependency.
        this.eventSink = CachingProvider.create(new StreamProvider(this.sourceId, appRoot.applicationInstance, appRoot.eventSinkDependency,
                session.sessionDependency, this.streamer, this.renderer, this.liveWindow, this.samplingScheduler,
                this.errorWrapper, applicationWrapper, this.timeline, 0));

        this.timeShiftHandler = CachingProvider.create(new ConnectionProvider(this.segmentLoader, this.timeline, this.httpClient, 8));
        this.networkEvents = CachingProvider.create(new ResponseProvider(this.segmentLoader, this.sourceId, this.timeline, this.httpClient,
                appRoot.coreDependency, this.errorReporter, 7));
        this.lifecycleEvents = CachingProvider.create(new ResponseProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                appRoot.coreDependency, this.eventBus, 9));

        this.playbackRateMonitor = CachingProvider.create(new MappingProvider(session.playbackRateDependency, 0));
        Provider2 defaultResult = CachingProvider.create(Result2.defaultFactory);
        Provider2 rateHelper = CachingProvider.create(new ComponentFactory(this.playbackRateMonitor, defaultResult, 0));
        this.syncController = CachingProvider.create(new DependencyFactory(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                appRoot.coreDependency, this.eventLog, rateHelper, this.clockSource, 0));

        // This cast succeeds because owner was set from appRoot, a PlayerRootComponent.
        PlayerRootComponent ownerComponent = (PlayerRootComponent) this.owner;
        this.cdnResolver = CachingProvider.create(new ServiceFactory(this.sourceId, this.timeline, this.httpClient, ownerComponent.coreDependency, 0));
        this.manifestMerger = CachingProvider.create(new ServiceProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                ownerComponent.coreDependency, 2));

        // config was set from session, so it is cast back to AppComponent here.
        AppComponent sessionComponent = (AppComponent) this.config;
        // Takes subtitlesDependency here, as the other constructors do.
        this.subtitlesLoader = CachingProvider.create(new AggregateProvider(this.sourceId, ownerComponent.applicationInstance,
                sessionComponent.timelineDependency, sessionComponent.sessionDependency, ownerComponent.subtitlesDependency, this.httpClient, 0));

        Provider2 qualityRulesHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, ownerComponent.qualityRulesDependency, 17));
        this.qualityRules = CachingProvider.create(new ComponentFactory(this.timeline, qualityRulesHelper, 11));
        this.manifestWatcher = CachingProvider.create(new ComponentFactory(this.sourceId, this.timeline, 13));
        this.trackLoader = CachingProvider.create(new ServiceFactory(this.sourceId, this.timeline, this.adaptationLogic, ownerComponent.coreDependency, 5));
        // adBreakScheduler and seekPolicy both read appRoot's raw chunkIndexDependency.
        this.adBreakScheduler = CachingProvider.create(new ServiceFactory(this.timeline, this.httpClient, ownerComponent.chunkIndexDependency, this.segmentLoader, 16));
        this.speedController = CachingProvider.create(new ConnectionProvider(this.segmentLoader, this.timeline, this.httpClient, 1));
        this.seekPolicy = CachingProvider.create(new ServiceFactory(this.timeline, this.httpClient, ownerComponent.chunkIndexDependency, this.segmentLoader, 14));
        this.segmentRequester = CachingProvider.create(new ConnectionProvider(this.sourceId, this.timeline, this.segmentLoader, 4));
        this.keyRequester = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 22));
        this.mediaCache = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 25));
        this.chunkIndex = CachingProvider.create(new ProviderFactory(this.timeline, ownerComponent.chunkIndexDependency, this.segmentLoader, 23));
        this.thumbnailLoader = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.segmentLoader, 27));
        this.preloader = CachingProvider.create(new ResponseProvider(this.sourceId, this.segmentLoader, sessionComponent.sessionDependency,
                this.timeline, this.httpClient, ownerComponent.coreDependency, 2));

        Provider2 handleMapping = CachingProvider.create(new MappingProvider(sessionComponent.sourceHandleDependency, 15));
        // sourceHandleHelper again receives sourceId cast to Provider2, with appRoot's
        // coreDependency and applicationInstance.
        Provider2 sourceHandleHelper = CachingProvider.create(new AggregateProvider((Provider2) this.sourceId, this.segmentLoader, this.timeline,
                ownerComponent.coreDependency, ownerComponent.applicationInstance, handleMapping));

        // For AppComponent, handleProvider is declared as HandleProvider.
        HandleProvider handle = sessionComponent.handleProvider;
        // The final step builds the root provider from 33 positional arguments in the shared
        // order.
        this.sourceHandle = CachingProvider.create(new AdItemListSurrogate(
                ownerComponent.coreDependency, this.timeline, handle, this.requestFactory,
                this.streamer, this.playerEngine, this.pipeline,
                this.eventSink, this.timeShiftHandler, this.networkEvents, this.lifecycleEvents,
                this.syncController, this.cdnResolver, this.manifestMerger, this.subtitlesLoader,
                this.latencyMonitor, this.qualityRules, this.errorWrapper, this.manifestWatcher, this.trackLoader,
                this.adBreakScheduler, this.speedController, this.seekPolicy, this.segmentRequester,
                this.decoderFactory, this.keyRequester, this.mediaCache, this.chunkIndex,
                this.thumbnailLoader, this.clockSource, this.preloader, this.liveConfig, sourceHandleHelper));
    }

    // SecondaryPlayerComponent / SecondarySessionComponent variant
    public LiveSourceModule(SecondaryPlayerComponent root, SecondarySessionComponent session, String str,
                            ErrorEmitter errorEmitter, SourceLiveConfig liveConfig) {
        // Tag 3 marks the SecondaryPlayerComponent/SecondarySessionComponent pair, the last
        // constructor in the class.
        this.variant = 3;
        this.owner = root;
        this.config = session;
        // sourceId comes first here too, because the steps below read it.
        this.sourceId = InstanceFactory.create(str);

        Provider2 sourceConfig = CachingProvider.create(new ConfigProvider(this.sourceId, 3));
        // timeline joins session.timelineDependency with this module's sourceConfig.
        this.timeline = CachingProvider.create(new ComponentFactory(session.timelineDependency, sourceConfig, 26));
        this.segmentLoader = CachingProvider.create(new WrappingProvider(session.segmentLoaderDependency, 2));

        InstanceFactory errorEmitterInstance = InstanceFactory.create(errorEmitter);
        // root.httpClientDependency combined with the wrapped emitter is the only HTTP input for
        // this module.
        this.httpClient = CachingProvider.create(new DelegatingProvider(errorEmitterInstance, root.httpClientDependency));

        this.requestFactory = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 1));
        this.bufferController = CachingProvider.create(new ServiceFactory(this.sourceId, this.httpClient, this.timeline, session.sessionDependency, 11));
        this.sessionStore = CachingProvider.create(new MappingProvider(root.sessionStoreDependency, 26));
        this.clockSource = CachingProvider.create(new ComponentFactory(root.clockDependency, this.httpClient, 6));
        // playlistProvider needs sessionStore and clockSource, both of which are built just above
        // it.
        this.playlistProvider = CachingProvider.create(new ServiceFactory(this.sourceId, session.sessionDependency, this.sessionStore, this.clockSource, 15));

        Provider2 trackDefaults = CachingProvider.create(TrackSelectorDefaults.INSTANCE);
        this.trackSelector = CachingProvider.create(new ServiceFactory(root.applicationInstance, this.sourceId, session.sessionDependency, trackDefaults, 13));
        this.fetchTask = CachingProvider.create(new ServiceFactory(this.sourceId, session.sessionDependency, this.sessionStore, this.clockSource, 9));
        this.decoderFactory = CachingProvider.create(DecoderFactoryProvider.INSTANCE);

        Provider2 adaptationConfig = CachingProvider.create(new ServiceProvider(this.sourceId, session.sessionDependency, this.fetchTask, this.clockSource, this.decoderFactory, 7));
        // adaptationLogic uses the trailing integer 3 here as well.
        this.adaptationLogic = CachingProvider.create(new ResponseProvider(this.sourceId, this.timeline, this.playlistProvider, this.trackSelector, adaptationConfig, this.httpClient, 3));
        this.latencyMonitor = CachingProvider.create(new MappingProvider(root.sessionStoreDependency, 1));

        Provider2 dashHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.latencyMonitor, 16));
        this.dashParser = CachingProvider.create(new PlaylistProvider(this.sourceId, this.timeline, this.segmentLoader, dashHelper,
                root.coreDependency, this.httpClient, root.dashParserDependency, 1));

        Provider2 streamerHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.decoderFactory, 18));
        // streamer combines root's coreDependency and chunkIndexDependency with bufferController,
        // adaptationLogic and dashParser.
        this.streamer = CachingProvider.create(new AdInstance(this.sourceId, this.segmentLoader, this.timeline, root.coreDependency,
                this.bufferController, this.adaptationLogic, this.dashParser, streamerHelper, root.chunkIndexDependency, this.httpClient));

        this.timerSource = CachingProvider.create(ExecutorProvider.TIMER);
        this.liveEdgeTracker = CachingProvider.create(new ComponentFactory(root.liveEdgeDependency, this.segmentLoader, 22));

        Provider2 seekConstant = CachingProvider.create(ConstantProvider.SEEK_CONTROL);
        Provider2 seekSupport = CachingProvider.create(new WrappingProvider(seekConstant, 9));
        this.seekController = CachingProvider.create(new ConnectionProvider(this.liveEdgeTracker, seekSupport, this.clockSource, 7));
        // bufferManager mixes session.playbackRateDependency with root.bufferManagerDependency.
        this.bufferManager = CachingProvider.create(new ServiceProvider(this.segmentLoader, this.liveEdgeTracker, this.clockSource,
                session.playbackRateDependency, root.bufferManagerDependency, 11));

        this.liveCatchUp = CachingProvider.create(ConstantProvider.LIVE_CATCH_UP);
        Provider2 catchUpMapping = CachingProvider.create(new MappingProvider(this.liveCatchUp, 7));
        // playerEngine reads session.playerEngineDependency and session.playbackRateDependency as
        // its last two component inputs, followed by catchUpMapping.
        this.playerEngine = CachingProvider.create(new PlayerEngineProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                session.sessionDependency, root.applicationInstance, root.coreDependency,
                root.bufferManagerDependency, this.clockSource, this.timerSource, this.seekController, this.bufferManager,
                session.playerEngineDependency, session.playbackRateDependency, catchUpMapping));

        this.eventBus = CachingProvider.create(ConstantProvider.EVENT_BUS);
        this.eventLog = CachingProvider.create(ConstantProvider.EVENT_LOG);
        this.errorReporter = CachingProvider.create(ConstantProvider.ERROR_REPORTER);
        this.pipeline = CachingProvider.create(new ProviderFactory(this.eventBus, this.eventLog, this.errorReporter, 14));
        this.renderer = CachingProvider.create(new ProviderFactory(root.settingsInstance, root.applicationInstance, root.rendererDependency, 6));

        this.liveConfig = InstanceFactory.create(liveConfig);
        // liveWindow reads root.liveWindowDependency and the wrapped liveConfig.
        this.liveWindow = CachingProvider.create(new AggregateProvider(root.sessionStoreDependency, this.liveConfig,
                root.liveWindowDependency, this.latencyMonitor, this.liveCatchUp, this.httpClient, 1));

        Provider2 cacheSource = CachingProvider.create(CacheSourceUtils.defaultInstance);
        this.samplingScheduler = CachingProvider.create(new ProviderFactory(this.clockSource, root.coreDependency, cacheSource, 7));
        this.errorWrapper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.httpClient, 19));

        Provider2 applicationWrapper = CachingProvider.create(new WrappingProvider(root.applicationInstance, 0));
        // eventSink brings streamer, renderer, liveWindow, samplingScheduler and errorWrapper
        // together with root.eventSinkDependency.
        this.eventSink = CachingProvider.create(new StreamProvider(this.sourceId, root.applicationInstance, root.eventSinkDependency,
                session.sessionDependency, this.streamer, this.renderer, this.liveWindow, this.samplingScheduler,
                this.errorWrapper, applicationWrapper, this.timeline, 0));

        this.timeShiftHandler = CachingProvider.create(new ConnectionProvider(this.segmentLoader, this.timeline, this.httpClient, 8));
        this.networkEvents = CachingProvider.create(new ResponseProvider(this.segmentLoader, this.sourceId, this.timeline, this.httpClient,
                root.coreDependency, this.errorReporter, 7));
        this.lifecycleEvents = CachingProvider.create(new ResponseProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                root.coreDependency, this.eventBus, 9));

        this.playbackRateMonitor = CachingProvider.create(new MappingProvider(session.playbackRateDependency, 0));
        Provider2 defaultResult = CachingProvider.create(Result2.defaultFactory);
        Provider2 rateHelper = CachingProvider.create(new ComponentFactory(this.playbackRateMonitor, defaultResult, 0));
        // syncController adds eventLog, rateHelper and clockSource to the common per-source
        // inputs.
        this.syncController = CachingProvider.create(new DependencyFactory(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                root.coreDependency, this.eventLog, rateHelper, this.clockSource, 0));

        // The cast matches the root parameter assigned to owner above.
        SecondaryPlayerComponent ownerComponent = (SecondaryPlayerComponent) this.owner;
        this.cdnResolver = CachingProvider.create(new ServiceFactory(this.sourceId, this.timeline, this.httpClient, ownerComponent.coreDependency, 0));
        this.manifestMerger = CachingProvider.create(new ServiceProvider(this.sourceId, this.segmentLoader, this.timeline, this.httpClient,
                ownerComponent.coreDependency, 2));

        // The cast matches the session parameter assigned to config above.
        SecondarySessionComponent sessionComponent = (SecondarySessionComponent) this.config;
        this.subtitlesLoader = CachingProvider.create(new AggregateProvider(this.sourceId, ownerComponent.applicationInstance,
                sessionComponent.timelineDependency, sessionComponent.sessionDependency, ownerComponent.subtitlesDependency, this.httpClient, 0));

        Provider2 qualityRulesHelper = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, ownerComponent.qualityRulesDependency, 17));
        this.qualityRules = CachingProvider.create(new ComponentFactory(this.timeline, qualityRulesHelper, 11));
        this.manifestWatcher = CachingProvider.create(new ComponentFactory(this.sourceId, this.timeline, 13));
        this.trackLoader = CachingProvider.create(new ServiceFactory(this.sourceId, this.timeline, this.adaptationLogic, ownerComponent.coreDependency, 5));
        this.adBreakScheduler = CachingProvider.create(new ServiceFactory(this.timeline, this.httpClient, ownerComponent.chunkIndexDependency, this.segmentLoader, 16));
        this.speedController = CachingProvider.create(new ConnectionProvider(this.segmentLoader, this.timeline, this.httpClient, 1));
        this.seekPolicy = CachingProvider.create(new ServiceFactory(this.timeline, this.httpClient, ownerComponent.chunkIndexDependency, this.segmentLoader, 14));
        this.segmentRequester = CachingProvider.create(new ConnectionProvider(this.sourceId, this.timeline, this.segmentLoader, 4));
        this.keyRequester = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 22));
        this.mediaCache = CachingProvider.create(new ProviderFactory(this.segmentLoader, this.timeline, this.httpClient, 25));
        // chunkIndex finally wraps root.chunkIndexDependency, after every step that reads the raw
        // dependency.
        this.chunkIndex = CachingProvider.create(new ProviderFactory(this.timeline, ownerComponent.chunkIndexDependency, this.segmentLoader, 23));
        this.thumbnailLoader = CachingProvider.create(new ProviderFactory(this.sourceId, this.timeline, this.segmentLoader, 27));
        this.preloader = CachingProvider.create(new ResponseProvider(this.sourceId, this.segmentLoader, sessionComponent.sessionDependency,
                this.timeline, this.httpClient, ownerComponent.coreDependency, 2));

        Provider2 handleMapping = CachingProvider.create(new MappingProvider(sessionComponent.sourceHandleDependency, 15));
        // sourceHandleHelper closes the chain from session.sourceHandleDependency to sourceHandle.
        Provider2 sourceHandleHelper = CachingProvider.create(new AggregateProvider((Provider2) this.sourceId, this.segmentLoader, this.timeline,
                ownerComponent.coreDependency, ownerComponent.applicationInstance, handleMapping));

        // For SecondarySessionComponent, handleProvider is declared as HandleProvider.
        HandleProvider handle = sessionComponent.handleProvider;
        // sourceHandle receives the same 33 arguments in the same order as in every other
        // constructor.
        this.sourceHandle = CachingProvider.create(new AdItemListSurrogate(
                ownerComponent.coreDependency, this.timeline, handle, this.requestFactory,
                this.streamer, this.playerEngine, this.pipeline,
                this.eventSink, this.timeShiftHandler, this.networkEvents, this.lifecycleEvents,
                this.syncController, this.cdnResolver, this.manifestMerger, this.subtitlesLoader,
                this.latencyMonitor, this.qualityRules, this.errorWrapper, this.manifestWatcher, this.trackLoader,
                this.adBreakScheduler, this.speedController, this.seekPolicy, this.segmentRequester,
                this.decoderFactory, this.keyRequester, this.mediaCache, this.chunkIndex,
                this.thumbnailLoader, this.clockSource, this.preloader, this.liveConfig, sourceHandleHelper));
    }
}
