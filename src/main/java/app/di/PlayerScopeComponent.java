/*
 * Builds the provider graph of one player scope on top of a PlayerRootComponent. The constructor
 * wraps the PlaylistConfig and then creates scope providers whose factories mix the root's public
 * provider fields with providers assigned earlier in this constructor. As in the root, every
 * provider except the InstanceFactory wrappers passes through lb.a_2.a. The graph converges on
 * pipelineProvider, reducerProvider and batcherProvider, and finally on controllerProvider, which
 * takes 27 inputs. sourceRegistry and playbackSession resolve sessionProvider and
 * controllerProvider, and contextComponent pairs the root with this scope.
 */
package app.di;

import app.base.ParserFactory;
import app.bindings.PairBindingFactory;
import app.bindings.QuintBindingFactory;
import app.bindings.SingleBindingFactory;
import app.common.ConstantProvider;
import app.handlers.OctHandlerFactory;
import app.internal.InternalDefaults;
import app.platform.PlatformDefaults;
import app.platform.SubtitleFactory;
import app.platform.TriplePlatformFactory;
import app.playback.PipelineFactory;
import app.playback.PlaybackSession;
import app.playback.PlaybackSessionFactory;
import app.playback.SessionStateFactory;
import app.playback.SourceRegistry;
import app.playback.TriplePlaybackFactory;
import app.player.core.BundleProvider;
import app.player.core.HexServiceFactory;
import app.player.core.QuadServiceFactory;
import app.playlist.PlaylistConfig;
import app.providers.OctProviderFactory;
import app.providers.PairProviderFactory;
import app.providers.SingleProviderFactory;
import player.factories.AggregateProvider;
import app.runtime.TripleRuntimeFactory;
import app.holder.TypedHolder;
import app.state.ReducerFactory;
import app.support.HeptSupportFactory;
import app.support.QuintSupportFactory;
import app.threading.ThreadProvider;

/** Provider graph of one player scope, built on the providers of the root component. */
public final class PlayerScopeComponent implements SessionComponent {

  /**
   * A field initializer, so it is set before the constructor body runs. contextComponent passes it
   * along with the root.
   */
  public final PlayerScopeComponent selfRef = this;
  /**
   * The constructor reads the root through its parameter, which shadows this field. The field
   * keeps the root for contextComponent.
   */
  public final PlayerRootComponent rootComponent;
  /**
   * Wraps the PlaylistConfig. It is a different holder from rootComponent.settingsHolder, which
   * wraps the license key, and both appear in this file: this one feeds playerDependency,
   * sessionProvider and controllerProvider, while the root one feeds callbackProvider.
   */
  public final InstanceFactory settingsHolder;
  public final javax.inject.Provider playerProvider;
  public final javax.inject.Provider sessionProvider;
  public final javax.inject.Provider storeProvider;
  public final javax.inject.Provider networkProvider;
  public final javax.inject.Provider repositoryProvider;
  /**
   * Built from the root networkClientProvider. It is one of the most common inputs in this scope,
   * so it has to be assigned before most other providers.
   */
  public final javax.inject.Provider clockProvider;
  public final javax.inject.Provider cacheProvider;
  public final javax.inject.Provider dispatcherProvider;
  public final javax.inject.Provider schedulerProvider;
  public final javax.inject.Provider helperProvider;
  public final javax.inject.Provider analyticsProvider;
  public final javax.inject.Provider tracksProvider;
  public final javax.inject.Provider loaderProvider;
  public final javax.inject.Provider bufferProvider;
  public final javax.inject.Provider queueProvider;
  public final javax.inject.Provider mediaProvider;
  public final javax.inject.Provider sourceProvider;
  public final javax.inject.Provider threadProvider;
  public final javax.inject.Provider timerProvider;
  public final javax.inject.Provider adapterProvider;
  public final javax.inject.Provider policyProvider;
  public final javax.inject.Provider stateProvider;
  public final javax.inject.Provider listenerProvider;
  public final javax.inject.Provider validatorProvider;
  public final javax.inject.Provider resolverProvider;
  public final javax.inject.Provider pipelineProvider;
  public final javax.inject.Provider callbackProvider;
  public final javax.inject.Provider formatterProvider;
  public final javax.inject.Provider binderProvider;
  public final javax.inject.Provider factoryProvider;
  public final javax.inject.Provider registryProvider;
  public final javax.inject.Provider pollerProvider;
  public final javax.inject.Provider observerProvider;
  public final javax.inject.Provider handlerProvider;
  public final javax.inject.Provider bridgeProvider;
  public final javax.inject.Provider decoderProvider;
  public final javax.inject.Provider encoderProvider;
  public final javax.inject.Provider rendererProvider;
  public final javax.inject.Provider detectorProvider;
  public final javax.inject.Provider selectorProvider;
  public final javax.inject.Provider responseProvider;
  public final javax.inject.Provider reporterProvider;
  public final javax.inject.Provider gatewayProvider;
  public final javax.inject.Provider tokenProvider;
  public final javax.inject.Provider throttleProvider;
  public final javax.inject.Provider cursorProvider;
  public final javax.inject.Provider mapperProvider;
  public final javax.inject.Provider filterProvider;
  public final javax.inject.Provider sorterProvider;
  public final javax.inject.Provider scannerProvider;
  public final javax.inject.Provider builderProvider;
  public final javax.inject.Provider exporterProvider;
  public final javax.inject.Provider emitterProvider;
  public final javax.inject.Provider publisherProvider;
  public final javax.inject.Provider reducerProvider;
  public final javax.inject.Provider batcherProvider;
  public final javax.inject.Provider sinkProvider;
  public final javax.inject.Provider controllerProvider;
  public final javax.inject.Provider qualityProvider;
  public final javax.inject.Provider limiterProvider;
  public final javax.inject.Provider routerProvider;
  public final javax.inject.Provider clipProvider;
  public final javax.inject.Provider lookupProvider;
  public final javax.inject.Provider locatorProvider;
  public final javax.inject.Provider subtitleProvider;
  public final javax.inject.Provider adaptiveProvider;
  public final javax.inject.Provider codecProvider;
  public final javax.inject.Provider parserProvider;

  /**
   * Assignments follow dependency order, because each one reads only fields or locals already
   * assigned. A blank final field read by simple name before its assignment does not compile, so
   * reordering surfaces as a compile error.
   */
  public PlayerScopeComponent(PlayerRootComponent rootComponent, PlaylistConfig playlistConfig) {
    this.rootComponent = rootComponent;
    settingsHolder = InstanceFactory.create(playlistConfig);
    // This is the first binding that depends on the playlist: it pairs the root config with the
    // PlaylistConfig wrapper. playerProvider then adds the root drmProvider on top.
    javax.inject.Provider playerDependency = lb.a_2.a(new PairBindingFactory(rootComponent.configHolder, settingsHolder, 0));
    playerProvider = lb.a_2.a(new PairProviderFactory(rootComponent.drmProvider, playerDependency, 24));
    // This is the provider that sourceRegistry() returns. It combines the root data source, the
    // scope player, the playlist wrapper and the root config.
    sessionProvider = lb.a_2.a(new QuadServiceFactory(rootComponent.dataSourceProvider, playerProvider, settingsHolder,
        rootComponent.configHolder, 12));
    // storeProvider depends on both playerProvider and sessionProvider, and is itself an input to
    // most later bindings.
    storeProvider = lb.a_2.a(new PairProviderFactory(playerProvider, sessionProvider, 21));
    networkProvider = lb.a_2.a(new PairProviderFactory(rootComponent.drmProvider, storeProvider, 3));
    javax.inject.Provider repositoryDependency = lb.a_2.a(new SingleProviderFactory(storeProvider, 13));
    // BundleProvider appears with nine inputs and the int 2 here, with 0 for helperProvider, with
    // 1 for batcherProvider, and with no int for routerProvider. Positional order has to match
    // each use.
    repositoryProvider = lb.a_2.a(new BundleProvider(rootComponent.dataSourceProvider, rootComponent.configHolder,
        storeProvider, rootComponent.cacheProvider, networkProvider, rootComponent.sessionProvider,
        repositoryDependency, rootComponent.playerProvider, rootComponent.manifestProvider, 2));
    clockProvider = lb.a_2.a(new ConstantProvider(rootComponent.networkClientProvider, 1));
    // Receives both the scope playerProvider and rootComponent.playerProvider. Swapping the two
    // would still compile, because both are raw Provider values.
    cacheProvider = lb.a_2.a(new HexServiceFactory(playerProvider, rootComponent.playerProvider,
        rootComponent.factoryProvider, clockProvider, rootComponent.configHolder, storeProvider, 1));
    // A two-level chain: dispatcherDependency wraps storeProvider, and dispatcherProvider wraps
    // dispatcherDependency.
    javax.inject.Provider dispatcherDependency = lb.a_2.a(new SingleProviderFactory(storeProvider, 24));
    dispatcherProvider = lb.a_2.a(new SingleProviderFactory(dispatcherDependency, 4));
    schedulerProvider = lb.a_2.a(new SingleProviderFactory(rootComponent.playerProvider, 3));
    // Needs cacheProvider, dispatcherProvider and schedulerProvider, all assigned just above.
    // resolverProvider, scannerProvider, qualityProvider and several others read it later.
    helperProvider = lb.a_2.a(new BundleProvider(clockProvider, playerProvider, rootComponent.dataSourceProvider,
        rootComponent.licenseProvider, rootComponent.playerProvider, cacheProvider, dispatcherProvider,
        schedulerProvider, storeProvider, 0));
    analyticsProvider = lb.a_2.a(new TripleRuntimeFactory(playerProvider, storeProvider,
        rootComponent.playerProvider, 3));
    tracksProvider = lb.a_2.a(new QuadServiceFactory(clockProvider, playerProvider, rootComponent.configHolder,
        rootComponent.dataSourceProvider, 1));
    loaderProvider = lb.a_2.a(new TriplePlaybackFactory(playerProvider, storeProvider, helperProvider, 0));
    javax.inject.Provider bufferSourceDependency = lb.a_2.a(new SingleProviderFactory(playerProvider, 5));
    // An eight-provider aggregate that bufferProvider then pairs with helperProvider. Responses,
    // the gateway, the batcher and the subtitle binding all consume bufferProvider.
    javax.inject.Provider bufferDependency = lb.a_2.a(new OctProviderFactory(clockProvider, playerProvider,
        rootComponent.dataSourceProvider, rootComponent.licenseProvider, rootComponent.playerProvider, storeProvider,
        loaderProvider, bufferSourceDependency, 2));
    bufferProvider = lb.a_2.a(new PairProviderFactory(bufferDependency, helperProvider, 8));
    queueProvider = lb.a_2.a(new TriplePlaybackFactory(playerProvider, rootComponent.dataSourceProvider,
        rootComponent.playerProvider, 2));
    mediaProvider = lb.a_2.a(new HeptSupportFactory(rootComponent.dataSourceProvider, rootComponent.tokenProvider,
        storeProvider, rootComponent.licenseProvider, rootComponent.playerProvider, rootComponent.cacheProvider,
        rootComponent.engineProvider, 3));
    sourceProvider = lb.a_2.a(new HexServiceFactory(rootComponent.dataSourceProvider, storeProvider,
        rootComponent.licenseProvider, rootComponent.playerProvider, rootComponent.cacheProvider,
        rootComponent.engineProvider, 5));
    threadProvider = lb.a_2.a(ThreadProvider.INSTANCE);
    // A three-level chain from the root configHolder ends in the scope timerProvider. This is not
    // the rootComponent.timerProvider that controllerProvider receives.
    javax.inject.Provider timerBaseDependency = lb.a_2.a(new SingleBindingFactory(rootComponent.configHolder, 0));
    javax.inject.Provider timerDependency = lb.a_2.a(new SingleProviderFactory(timerBaseDependency, 11));
    timerProvider = lb.a_2.a(new SingleProviderFactory(timerDependency, 19));
    javax.inject.Provider adapterDependency = lb.a_2.a(new TripleRuntimeFactory(clockProvider, timerProvider, threadProvider, 8));
    // Wraps this component itself, with new and an int rather than InstanceFactory.create, so
    // adapterProvider's factory receives the scope component as one of its inputs.
    InstanceFactory selfProvider = new InstanceFactory(this, 0);
    adapterProvider = lb.a_2.a(new HeptSupportFactory(rootComponent.dataSourceProvider, rootComponent.configHolder,
        rootComponent.schedulerProvider, threadProvider, adapterDependency, selfProvider,
        rootComponent.stateProvider));
    policyProvider = lb.a_2.a(new TripleRuntimeFactory(clockProvider, playerProvider, adapterProvider, 5));
    // Uses the root factoryProvider. The bare name would mean the scope's factoryProvider, which
    // is only assigned later in the constructor.
    stateProvider = lb.a_2.a(new PairProviderFactory(rootComponent.authProvider, rootComponent.factoryProvider, 27));
    javax.inject.Provider listenerDependency = lb.a_2.a(new QuintSupportFactory(clockProvider, rootComponent.playerProvider,
        rootComponent.dataSourceProvider, storeProvider, schedulerProvider, 8));
    listenerProvider = lb.a_2.a(new QuintSupportFactory(storeProvider, rootComponent.trackProvider,
        rootComponent.playerProvider, listenerDependency, rootComponent.throttleProvider, 9));
    validatorProvider = lb.a_2.a(new QuintBindingFactory(rootComponent.configHolder, rootComponent.drmProvider,
        rootComponent.throttleProvider, storeProvider, rootComponent.keyProvider, 1));
    resolverProvider = lb.a_2.a(new SingleProviderFactory(helperProvider, 23));
    // pipelineDependency draws only on the root's quality, bandwidth and diagnostics providers,
    // plus storeProvider.
    javax.inject.Provider pipelineDependency = lb.a_2.a(new QuintSupportFactory(rootComponent.dataSourceProvider, storeProvider,
        rootComponent.qualityProvider, rootComponent.bandwidthProvider, rootComponent.diagnosticsProvider, 10));
    // Twenty positional inputs. Every scope provider it names must already be assigned, which is
    // why it follows listenerProvider, validatorProvider and resolverProvider.
    pipelineProvider = lb.a_2.a(new PipelineFactory(playerProvider, rootComponent.dataSourceProvider,
        rootComponent.licenseProvider, helperProvider, analyticsProvider, tracksProvider, bufferProvider,
        queueProvider, mediaProvider, sourceProvider, adapterProvider, policyProvider, stateProvider,
        listenerProvider, validatorProvider, resolverProvider, pipelineDependency, rootComponent.bandwidthProvider,
        rootComponent.cacheProvider, rootComponent.playerProvider));
    // Takes the root settingsHolder (the license key wrapper), the root mapperProvider and the
    // root factoryProvider. It uses none of the scope fields with those names.
    callbackProvider = lb.a_2.a(new OctHandlerFactory(clockProvider, playerProvider, rootComponent.dataSourceProvider,
        rootComponent.settingsHolder, rootComponent.licenseProvider, rootComponent.mapperProvider,
        rootComponent.retryProvider, rootComponent.factoryProvider));
    formatterProvider = lb.a_2.a(new QuadServiceFactory(playerProvider, rootComponent.playerProvider,
        rootComponent.dataSourceProvider, storeProvider, 6));
    binderProvider = lb.a_2.a(new TripleRuntimeFactory(playerProvider, rootComponent.dataSourceProvider,
        rootComponent.playerProvider, 29));
    // This scope factoryProvider is first read by pollerProvider a few lines below.
    factoryProvider = lb.a_2.a(new TripleRuntimeFactory(rootComponent.connectionProvider, clockProvider,
        rootComponent.dataSourceProvider, 20));
    registryProvider = lb.a_2.a(new QuadServiceFactory(rootComponent.routerProvider, storeProvider,
        rootComponent.drmProvider, clockProvider, 7));
    // pollerProvider uses the same AggregateProvider class as the root's eventSinkProvider. Here
    // it takes config, connection, store, router, factory and registry providers.
    pollerProvider = lb.a_2.a(new AggregateProvider(rootComponent.configHolder, rootComponent.connectionProvider,
        storeProvider, rootComponent.routerProvider, factoryProvider, registryProvider));
    observerProvider = lb.a_2.a(new PairProviderFactory(rootComponent.dataSourceProvider, formatterProvider, 19));
    // The chain runs observerProvider to handlerDependency to handlerProvider to bridgeProvider.
    // bridgeProvider then feeds decoder, encoder, detector, builder, exporter, emitter, publisher,
    // sink and controllerDependency.
    javax.inject.Provider handlerDependency = lb.a_2.a(new PairProviderFactory(registryProvider, observerProvider, 18));
    handlerProvider = lb.a_2.a(new QuintSupportFactory(rootComponent.routerProvider, handlerDependency,
        rootComponent.chunkProvider, rootComponent.dataSourceProvider, rootComponent.engineProvider, 6));
    bridgeProvider = lb.a_2.a(new HexServiceFactory(rootComponent.routerProvider, rootComponent.engineProvider,
        rootComponent.dataSourceProvider, storeProvider, handlerProvider, registryProvider, 4));
    decoderProvider = lb.a_2.a(new OctProviderFactory(playerProvider, storeProvider, pollerProvider,
        rootComponent.routerProvider, bridgeProvider, rootComponent.engineProvider, rootComponent.dataSourceProvider,
        rootComponent.licenseProvider, 3));
    encoderProvider = lb.a_2.a(new TripleRuntimeFactory(bridgeProvider, rootComponent.dataSourceProvider,
        rootComponent.licenseProvider, 2));
    // rendererProvider needs both decoderProvider and encoderProvider, so it must stay after both.
    rendererProvider = lb.a_2.a(new PairProviderFactory(decoderProvider, encoderProvider, 9));
    detectorProvider = lb.a_2.a(new SingleProviderFactory(bridgeProvider, 2));
    selectorProvider = lb.a_2.a(new QuadServiceFactory(clockProvider, playerProvider, analyticsProvider,
        detectorProvider, 2));
    responseProvider = lb.a_2.a(new HexServiceFactory(clockProvider, playerProvider,
        rootComponent.dataSourceProvider, bufferProvider, rendererProvider, selectorProvider, 6));
    reporterProvider = lb.a_2.a(new HexServiceFactory(clockProvider, playerProvider,
        rootComponent.dataSourceProvider, storeProvider, rootComponent.playerProvider, selectorProvider, 0));
    // The gateway draws on repositoryProvider, pollerProvider, bufferProvider and
    // rendererProvider, and is later an input to batcherProvider and controllerProvider.
    gatewayProvider = lb.a_2.a(new OctProviderFactory(playerProvider, sessionProvider, storeProvider,
        rootComponent.dataSourceProvider, repositoryProvider, pollerProvider, bufferProvider, rendererProvider, 1));
    // Pairs the scope storeProvider with the root pipelineProvider, not the scope pipelineProvider
    // assigned earlier.
    tokenProvider = lb.a_2.a(new PairProviderFactory(storeProvider, rootComponent.pipelineProvider, 12));
    throttleProvider = lb.a_2.a(new TripleRuntimeFactory(clockProvider, playerProvider,
        rootComponent.storageProvider, 15));
    cursorProvider = lb.a_2.a(new HexServiceFactory(clockProvider, playerProvider, rootComponent.dataSourceProvider,
        storeProvider, rootComponent.playerProvider, rootComponent.authProvider, 8));
    mapperProvider = lb.a_2.a(new TripleRuntimeFactory(playerProvider, storeProvider, rootComponent.playerProvider,
        0));
    filterProvider = lb.a_2.a(new QuintSupportFactory(clockProvider, playerProvider, storeProvider,
        rootComponent.dataSourceProvider, rootComponent.playerProvider, 5));
    sorterProvider = lb.a_2.a(new TriplePlaybackFactory(playerProvider, clockProvider, queueProvider, 3));
    javax.inject.Provider scannerDependency = lb.a_2.a(new PairBindingFactory(loaderProvider, rootComponent.configHolder, 3));
    scannerProvider = lb.a_2.a(new HeptSupportFactory(playerProvider, storeProvider, clockProvider, loaderProvider,
        cacheProvider, helperProvider, scannerDependency, 2));
    builderProvider = lb.a_2.a(new TriplePlaybackFactory(bridgeProvider, rootComponent.dataSourceProvider,
        storeProvider, 9));
    exporterProvider = lb.a_2.a(new TripleRuntimeFactory(bridgeProvider, rootComponent.dataSourceProvider,
        storeProvider, 28));
    // emitterProvider and publisherProvider share the same factory class and inputs and differ
    // only in the trailing int, 17 and 16.
    emitterProvider = lb.a_2.a(new PairProviderFactory(playerProvider, bridgeProvider, 17));
    publisherProvider = lb.a_2.a(new PairProviderFactory(playerProvider, bridgeProvider, 16));
    javax.inject.Provider reducerDependency = lb.a_2.a(ReducerFactory.INSTANCE);
    // Seventeen inputs, including rootComponent.routerProvider. The scope routerProvider is only
    // assigned further down.
    reducerProvider = lb.a_2.a(new SessionStateFactory(playerProvider, rootComponent.routerProvider, bridgeProvider,
        rootComponent.dataSourceProvider, rootComponent.licenseProvider, encoderProvider, detectorProvider,
        rendererProvider, builderProvider, exporterProvider, emitterProvider, publisherProvider, resolverProvider,
        reducerDependency, observerProvider, registryProvider, handlerProvider));
    // Joins gateway, buffer, pipeline, poller and reducer, so it must follow all of them.
    batcherProvider = lb.a_2.a(new BundleProvider(playerProvider, rootComponent.dataSourceProvider, storeProvider,
        gatewayProvider, bufferProvider, pipelineProvider, pollerProvider, reducerProvider,
        rootComponent.chunkProvider, 1));
    sinkProvider = lb.a_2.a(new TriplePlaybackFactory(clockProvider, playerProvider, bridgeProvider, 5));
    javax.inject.Provider controllerDependency = lb.a_2.a(new TripleRuntimeFactory(clockProvider, playerProvider, bridgeProvider,
        24));
    // Twenty-seven positional inputs, including rootComponent.timerProvider rather than the scope
    // timer. playbackSession() resolves this provider.
    controllerProvider = lb.a_2.a(new PlaybackSessionFactory(settingsHolder, playerProvider,
        rootComponent.dataSourceProvider, sessionProvider, storeProvider, repositoryProvider, pipelineProvider,
        callbackProvider, formatterProvider, binderProvider, responseProvider, reporterProvider, gatewayProvider,
        tokenProvider, throttleProvider, cursorProvider, mapperProvider, filterProvider, sorterProvider,
        selectorProvider, scannerProvider, rootComponent.timerProvider, pollerProvider, reducerProvider,
        batcherProvider, sinkProvider, controllerDependency));
    // Providers from here on are not inputs to controllerProvider. qualityProvider, routerProvider
    // and subtitleProvider are combined in adaptiveProvider.
    qualityProvider = lb.a_2.a(new OctHandlerFactory(rootComponent.dataSourceProvider, helperProvider,
        analyticsProvider, playerProvider, clockProvider, bufferProvider, rootComponent.engineProvider,
        rootComponent.configHolder));
    limiterProvider = lb.a_2.a(new QuadServiceFactory(playerProvider, rootComponent.dataSourceProvider,
        analyticsProvider, bufferProvider, 3));
    // The router chain pairs threadProvider with the root data source, then adds the root
    // speedProvider. It finishes in a BundleProvider that takes no trailing int.
    javax.inject.Provider routerSourceDependency = lb.a_2.a(new PairProviderFactory(threadProvider,
        rootComponent.dataSourceProvider, 1));
    javax.inject.Provider routerDependency = lb.a_2.a(new PairProviderFactory(routerSourceDependency, rootComponent.speedProvider,
        2));
    routerProvider = lb.a_2.a(new BundleProvider(clockProvider, helperProvider, rootComponent.dataSourceProvider,
        limiterProvider, playerProvider, timerProvider, threadProvider, rootComponent.configHolder,
        routerDependency));
    clipProvider = lb.a_2.a(new SingleProviderFactory(clockProvider, 14));
    lookupProvider = lb.a_2.a(new TripleRuntimeFactory(clockProvider, rootComponent.dataSourceProvider, clipProvider,
        10));
    locatorProvider = lb.a_2.a(PlatformDefaults.LOCATOR);
    javax.inject.Provider subtitleDependency = lb.a_2.a(new TriplePlatformFactory(playerProvider, clockProvider,
        rootComponent.configHolder));
    // Sixteen inputs mixing root and scope providers. It needs clipProvider, lookupProvider,
    // locatorProvider and subtitleDependency, all assigned just above.
    subtitleProvider = lb.a_2.a(new SubtitleFactory(rootComponent.ioProvider, clockProvider, playerProvider,
        rootComponent.dataSourceProvider, rootComponent.trackProvider, rootComponent.configHolder,
        rootComponent.threadPoolProvider, helperProvider, analyticsProvider, bufferProvider,
        rootComponent.schedulerProvider, clipProvider, lookupProvider, locatorProvider, subtitleDependency,
        rootComponent.stateProvider));
    javax.inject.Provider adaptiveSourceDependency = lb.a_2.a(new PairProviderFactory(rootComponent.eventProvider,
        rootComponent.dataSourceProvider, 4));
    javax.inject.Provider adaptiveDependency = lb.a_2.a(new QuadServiceFactory(clockProvider, helperProvider,
        rootComponent.dataSourceProvider, adaptiveSourceDependency, 4));
    adaptiveProvider = lb.a_2.a(new QuintSupportFactory(rootComponent.dataSourceProvider, qualityProvider,
        routerProvider, subtitleProvider, adaptiveDependency, 0));
    codecProvider = lb.a_2.a(InternalDefaults.CODEC);
    javax.inject.Provider parserDependency = lb.a_2.a(ParserFactory.INSTANCE);
    parserProvider = lb.a_2.a(new ConstantProvider(parserDependency, 8));
  }

  @Override
  public final ContextComponent contextComponent() {
    // Builds a new TypedHolder on every call from the int 29, the root and this scope.
    return new TypedHolder(29, rootComponent, selfRef);
  }

  @Override
  public final SourceRegistry sourceRegistry() {
    // The raw provider returns Object, so a result that is not a SourceRegistry throws
    // ClassCastException.
    return (SourceRegistry) sessionProvider.get();
  }

  @Override
  public final PlaybackSession playbackSession() {
    // Resolves controllerProvider and casts its result. The cast fails the same way if the binding
    // yields something other than a PlaybackSession.
    return (PlaybackSession) controllerProvider.get();
  }
}
