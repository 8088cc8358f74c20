/*
 * Builds the root dependency graph for a player. The constructor turns the text metrics, Android
 * context, player configuration, license key and ad error callback into javax.inject providers,
 * each made by a factory object that receives providers assigned earlier in the same constructor.
 * Apart from the InstanceFactory wrappers of the constructor arguments, every provider passes
 * through lb.a_2.a before it is stored. The fields are public so PlayerScopeComponent can build
 * its scope graph on them. player() is the one method here that resolves the graph, reading
 * playbackEngineProvider.
 */
package app.di;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;

import app.api.Player;
import app.bindings.ConstantBindingFactory;
import app.bindings.ModuleBindingFactory;
import app.bindings.PairBindingFactory;
import app.bindings.QuintBindingFactory;
import app.bindings.SingleBindingFactory;
import app.common.AdErrorCallback;
import app.common.ConstantProvider;
import app.common.StorageFactory;
import app.component.DefaultModuleContext;
import app.data.KeyFactory;
import app.engine.PlaybackEngineFactory;
import app.host.MetricsFactory;
import app.internal.InternalDefaults;
import app.io.PlayerFactory;
import app.model.AdFactory;
import app.text.TextMetrics;
import app.platform.PlatformDefaults;
import app.playback.LicenseKey;
import app.playback.TriplePlaybackFactory;
import app.player.core.QuadServiceFactory;
import app.providers.PairProviderFactory;
import app.providers.SingleProviderFactory;
import player.factories.AggregateProvider;
import app.runtime.TripleRuntimeFactory;
import app.player.core.ServiceFactory;
import app.store.HashFactory;
import app.support.QuintSupportFactory;
import app.system.DeviceFactory;

/** Root provider graph, built from the context, the player configuration and the given module. */
public final class PlayerRootComponent implements AppComponent2 {

  /**
   * A field initializer, so it runs before the constructor body and is already set whenever
   * moduleContext hands it out.
   */
  public final PlayerRootComponent self = this;
  /**
   * configHolder and contextHolder wrap constructor arguments directly instead of going through
   * lb.a_2.a. PlayerScopeComponent reads configHolder in many of its own bindings.
   */
  public final InstanceFactory configHolder;
  public final InstanceFactory contextHolder;
  /**
   * These fields are public and final, and PlayerScopeComponent reads many of them by name, for
   * example dataSourceProvider, drmProvider and playerProvider. Renaming or removing one breaks
   * that file as well.
   */
  public final javax.inject.Provider engineProvider;
  public final javax.inject.Provider dataSourceProvider;
  public final javax.inject.Provider deviceProvider;
  public final javax.inject.Provider drmProvider;
  public final javax.inject.Provider licenseProvider;
  public final javax.inject.Provider manifestProvider;
  public final javax.inject.Provider trackProvider;
  public final javax.inject.Provider resourceProvider;
  public final javax.inject.Provider networkClientProvider;
  /**
   * Despite its name, this wraps the LicenseKey argument. PlayerScopeComponent reads it from its
   * callback binding, separately from its own settingsHolder.
   */
  public final InstanceFactory settingsHolder;
  public final javax.inject.Provider retryProvider;
  public final javax.inject.Provider eventSinkProvider;
  public final javax.inject.Provider pipelineProvider;
  public final javax.inject.Provider sessionProvider;
  public final javax.inject.Provider cacheProvider;
  public final javax.inject.Provider storageProvider;
  public final javax.inject.Provider hashProvider;
  public final javax.inject.Provider authProvider;
  public final javax.inject.Provider speedProvider;
  public final javax.inject.Provider keyProvider;
  public final javax.inject.Provider playerProvider;
  public final javax.inject.Provider adProvider;
  public final javax.inject.Provider subtitleProvider;
  public final javax.inject.Provider metricsProvider;
  public final javax.inject.Provider qualityProvider;
  public final javax.inject.Provider diagnosticsProvider;
  public final javax.inject.Provider bandwidthProvider;
  public final javax.inject.Provider bufferProvider;
  public final javax.inject.Provider seekProvider;
  public final javax.inject.Provider schedulerProvider;
  public final javax.inject.Provider sourceProvider;
  public final javax.inject.Provider threadPoolProvider;
  public final javax.inject.Provider ioProvider;
  public final javax.inject.Provider stateProvider;
  public final javax.inject.Provider connectionProvider;
  public final javax.inject.Provider routerProvider;
  public final javax.inject.Provider drainProvider;
  public final javax.inject.Provider timerProvider;
  public final javax.inject.Provider chunkProvider;
  public final javax.inject.Provider decoderProvider;
  public final javax.inject.Provider serviceProvider;
  public final javax.inject.Provider playbackEngineProvider;
  public final javax.inject.Provider factoryProvider;
  public final javax.inject.Provider tokenProvider;
  public final javax.inject.Provider throttleProvider;
  public final javax.inject.Provider mapperProvider;
  public final javax.inject.Provider eventProvider;
  public final javax.inject.Provider loggerProvider;
  public final javax.inject.Provider analyticsProvider;

  /**
   * Each assignment reads only fields or locals assigned above it. Java rejects reading a blank
   * final field before it is assigned, so moving a line above its inputs fails to compile rather
   * than failing at run time. Locals such as moduleDependency and configDependency are
   * intermediate providers that are used only inside this constructor.
   */
  public PlayerRootComponent(TextMetrics textMetrics, Context context, PlayerConfig config, LicenseKey licenseKey,
      AdErrorCallback adErrorCallback) {
    configHolder = InstanceFactory.create(config);
    contextHolder = InstanceFactory.create(context);
    // The trailing int varies while the factory class stays the same. ModuleBindingFactory appears
    // here with (contextHolder, 2), on the next line with (moduleDependency, 1), and for
    // loggerProvider with (contextHolder, 0). Only the class together with its arguments
    // identifies a binding.
    javax.inject.Provider moduleDependency = lb.a_2.a(new ModuleBindingFactory(textMetrics, contextHolder, 2));
    engineProvider = lb.a_2.a(new ModuleBindingFactory(textMetrics, moduleDependency, 1));
    // dataSourceProvider is derived from engineProvider. It is the most widely shared input in
    // both components, so it must stay near the top of the constructor.
    dataSourceProvider = lb.a_2.a(new SingleProviderFactory(engineProvider, 28));
    deviceProvider = lb.a_2.a(DeviceFactory.INSTANCE);
    javax.inject.Provider configDependency = lb.a_2.a(new SingleProviderFactory(configHolder, 20));
    // drmProvider takes configDependency, a provider derived from configHolder, rather than
    // configHolder itself.
    drmProvider = lb.a_2.a(new PairProviderFactory(deviceProvider, configDependency, 25));
    // licenseProvider and speedProvider both use PairProviderFactory over contextHolder and
    // configHolder. Only the trailing int differs, 20 here and 10 there, and they remain separate
    // bindings.
    licenseProvider = lb.a_2.a(new PairProviderFactory(contextHolder, configHolder, 20));
    javax.inject.Provider manifestSourceDependency = lb.a_2.a(new SingleProviderFactory(contextHolder, 17));
    manifestProvider = lb.a_2.a(new SingleProviderFactory(manifestSourceDependency, 16));
    trackProvider = lb.a_2.a(new PairProviderFactory(manifestProvider, dataSourceProvider, 5));
    resourceProvider = lb.a_2.a(ConstantBindingFactory.RESOURCE);
    networkClientProvider = lb.a_2.a(new SingleProviderFactory(resourceProvider, 21));
    // Wrapped here, after networkClientProvider, because its first consumer is eventSinkProvider,
    // which is built just below.
    settingsHolder = InstanceFactory.create(licenseKey);
    retryProvider = lb.a_2.a(new ConstantProvider(networkClientProvider, 6));
    // AggregateProvider takes six providers and no trailing int. The scope component uses the same
    // class for its poller.
    eventSinkProvider = lb.a_2.a(new AggregateProvider(networkClientProvider, dataSourceProvider, settingsHolder,
        licenseProvider, trackProvider, retryProvider));
    pipelineProvider = lb.a_2.a(new SingleProviderFactory(drmProvider, 25));
    sessionProvider = lb.a_2.a(new SingleProviderFactory(configHolder, 12));
    cacheProvider = lb.a_2.a(new TripleRuntimeFactory(contextHolder, sessionProvider, configHolder, 9));
    storageProvider = lb.a_2.a(StorageFactory.INSTANCE);
    javax.inject.Provider hashDependency = lb.a_2.a(HashFactory.INSTANCE);
    hashProvider = lb.a_2.a(new ConstantProvider(hashDependency, 4));
    authProvider = lb.a_2.a(new TripleRuntimeFactory(networkClientProvider, hashProvider, trackProvider, 26));
    speedProvider = lb.a_2.a(new PairProviderFactory(contextHolder, configHolder, 10));
    keyProvider = lb.a_2.a(KeyFactory.INSTANCE);
    // Kept as a local because playerProvider is its only consumer.
    InstanceFactory callbackInstance = InstanceFactory.create(adErrorCallback);
    // Takes eleven providers plus an int. It therefore has to follow cacheProvider,
    // storageProvider, hashProvider, authProvider, speedProvider and keyProvider. The result feeds
    // subtitleProvider, engineDependency and playbackEngineProvider here, and many scope bindings.
    playerProvider = lb.a_2.a(new PlayerFactory(contextHolder, drmProvider, networkClientProvider,
        dataSourceProvider, cacheProvider, storageProvider, hashProvider, authProvider, speedProvider, keyProvider,
        callbackInstance, 1));
    javax.inject.Provider adDependency = lb.a_2.a(AdFactory.INSTANCE);
    adProvider = lb.a_2.a(new TripleRuntimeFactory(dataSourceProvider, licenseProvider, adDependency, 4));
    subtitleProvider = lb.a_2.a(new QuadServiceFactory(networkClientProvider, drmProvider, dataSourceProvider,
        playerProvider, 10));
    metricsProvider = lb.a_2.a(MetricsFactory.INSTANCE);
    qualityProvider = lb.a_2.a(new PairProviderFactory(contextHolder, dataSourceProvider, 23));
    javax.inject.Provider diagnosticsDependency = lb.a_2.a(ConstantBindingFactory.DIAGNOSTICS);
    diagnosticsProvider = lb.a_2.a(new ConstantProvider(diagnosticsDependency, 7));
    bandwidthProvider = lb.a_2.a(new TriplePlaybackFactory(dataSourceProvider, qualityProvider, diagnosticsProvider,
        6));
    bufferProvider = lb.a_2.a(new SingleProviderFactory(dataSourceProvider, 27));
    seekProvider = lb.a_2.a(new SingleProviderFactory(dataSourceProvider, 22));
    schedulerProvider = lb.a_2.a(ConstantBindingFactory.SCHEDULER);
    javax.inject.Provider sourceDependency = lb.a_2.a(new SingleProviderFactory(dataSourceProvider, 9));
    // This QuadServiceFactory gets four providers and no int, unlike its other uses with 10 and 8.
    sourceProvider = lb.a_2.a(new QuadServiceFactory(contextHolder, configHolder, drmProvider, sourceDependency));
    threadPoolProvider = lb.a_2.a(new SingleBindingFactory(configHolder, 2));
    ioProvider = lb.a_2.a(PlatformDefaults.IO);
    // Needs threadPoolProvider and ioProvider, which are assigned on the lines just above.
    stateProvider = lb.a_2.a(new QuintBindingFactory(contextHolder, dataSourceProvider, threadPoolProvider,
        ioProvider, configHolder, 0));
    connectionProvider = lb.a_2.a(InternalDefaults.CONNECTION);
    routerProvider = lb.a_2.a(new PairBindingFactory(connectionProvider, contextHolder, 1));
    drainProvider = lb.a_2.a(new QuadServiceFactory(networkClientProvider, drmProvider, dataSourceProvider,
        routerProvider, 8));
    timerProvider = lb.a_2.a(new PairProviderFactory(engineProvider, dataSourceProvider, 14));
    chunkProvider = lb.a_2.a(new SingleProviderFactory(engineProvider, 29));
    javax.inject.Provider decoderSourceDependency = lb.a_2.a(new TripleRuntimeFactory(drmProvider, dataSourceProvider,
        chunkProvider, 21));
    decoderProvider = lb.a_2.a(new PairProviderFactory(routerProvider, decoderSourceDependency, 15));
    javax.inject.Provider serviceDependency = lb.a_2.a(ServiceFactory.INSTANCE);
    serviceProvider = lb.a_2.a(new QuintSupportFactory(metricsProvider, contextHolder, licenseProvider,
        dataSourceProvider, serviceDependency, 3));
    // engineDependency depends on serviceProvider, so the two lines must stay in this order.
    javax.inject.Provider engineDependency = lb.a_2.a(new QuintSupportFactory(networkClientProvider, dataSourceProvider,
        serviceProvider, playerProvider, connectionProvider, 4));
    // Takes 23 providers in positional order, so that order must match the PlaybackEngineFactory
    // constructor. This is the provider that player() resolves.
    playbackEngineProvider = lb.a_2.a(new PlaybackEngineFactory(configHolder, engineProvider, dataSourceProvider,
        drmProvider, licenseProvider, trackProvider, eventSinkProvider, pipelineProvider, playerProvider, adProvider,
        subtitleProvider, metricsProvider, bandwidthProvider, bufferProvider, seekProvider, schedulerProvider,
        sourceProvider, stateProvider, drainProvider, timerProvider, decoderProvider, engineDependency,
        resourceProvider));
    // Providers from here on are not inputs to playbackEngineProvider. factoryProvider,
    // tokenProvider, throttleProvider, mapperProvider and eventProvider are read by
    // PlayerScopeComponent.
    factoryProvider = lb.a_2.a(InternalDefaults.FACTORY);
    tokenProvider = lb.a_2.a(new ConstantProvider(contextHolder, 3));
    throttleProvider = lb.a_2.a(new ConstantProvider(manifestProvider, 5));
    mapperProvider = lb.a_2.a(new SingleBindingFactory(textMetrics, contextHolder));
    eventProvider = lb.a_2.a(new TripleRuntimeFactory(contextHolder, configHolder, speedProvider, 11));
    loggerProvider = lb.a_2.a(new ModuleBindingFactory(textMetrics, contextHolder, 0));
    analyticsProvider = lb.a_2.a(new SingleProviderFactory(adProvider, 6));
  }

  @Override
  public final ModuleContext moduleContext() {
    // Builds a new DefaultModuleContext on every call, passing this component and an int.
    return new DefaultModuleContext(self, 18);
  }

  @Override
  public final Player player() {
    // A raw Provider returns Object, so the result is cast. The cast throws ClassCastException if
    // the engine binding yields something that is not a Player.
    return (Player) playbackEngineProvider.get();
  }
}
