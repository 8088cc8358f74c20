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
   * Assigned before the constructor body runs, so moduleContext() never passes a null component.
   */
  public final PlayerRootComponent self = this;
  public final InstanceProvider configHolder;
  public final InstanceProvider contextHolder;
  public final lb.c_2 engineProvider;
  public final lb.c_2 dataSourceProvider;
  public final lb.c_2 deviceProvider;
  public final lb.c_2 drmProvider;
  public final lb.c_2 licenseProvider;
  public final lb.c_2 manifestProvider;
  public final lb.c_2 trackProvider;
  public final lb.c_2 resourceProvider;
  public final lb.c_2 networkClientProvider;
  /**
   * Holds the LicenseKey, not a settings object. The scope component reads it as
   * rootComponent.settingsHolder.
   */
  public final InstanceProvider settingsHolder;
  public final lb.c_2 retryProvider;
  public final lb.c_2 eventSinkProvider;
  public final lb.c_2 pipelineProvider;
  public final lb.c_2 sessionProvider;
  public final lb.c_2 cacheProvider;
  public final lb.c_2 storageProvider;
  public final lb.c_2 hashProvider;
  public final lb.c_2 authProvider;
  public final lb.c_2 speedProvider;
  public final lb.c_2 keyProvider;
  public final lb.c_2 playerProvider;
  public final lb.c_2 adProvider;
  public final lb.c_2 subtitleProvider;
  public final lb.c_2 metricsProvider;
  public final lb.c_2 qualityProvider;
  public final lb.c_2 diagnosticsProvider;
  public final lb.c_2 bandwidthProvider;
  public final lb.c_2 bufferProvider;
  public final lb.c_2 seekProvider;
  public final lb.c_2 schedulerProvider;
  public final lb.c_2 sourceProvider;
  public final lb.c_2 threadPoolProvider;
  public final lb.c_2 ioProvider;
  public final lb.c_2 stateProvider;
  public final lb.c_2 connectionProvider;
  public final lb.c_2 routerProvider;
  public final lb.c_2 drainProvider;
  public final lb.c_2 timerProvider;
  public final lb.c_2 chunkProvider;
  public final lb.c_2 decoderProvider;
  public final lb.c_2 serviceProvider;
  public final lb.c_2 playbackEngineProvider;
  public final lb.c_2 factoryProvider;
  public final lb.c_2 tokenProvider;
  public final lb.c_2 throttleProvider;
  public final lb.c_2 mapperProvider;
  public final lb.c_2 eventProvider;
  public final lb.c_2 loggerProvider;
  public final lb.c_2 analyticsProvider;

  /**
   * Builds providers only from the arguments and from fields assigned earlier; nothing here refers
   * to a scope component. Reading a blank final field before it is assigned fails to compile, so
   * reorders are checked.
   */
  public PlayerRootComponent(TextMetrics textMetrics, Context context, PlayerConfig config, LicenseKey licenseKey,
      AdErrorCallback adErrorCallback) {
    configHolder = InstanceProvider.of(config);
    contextHolder = InstanceProvider.of(context);
    // Both moduleDependency and engineProvider are built with textMetrics. engineProvider also
    // needs moduleDependency, so this line must come first.
    lb.c_2 moduleDependency = lb.a_2.a(new ModuleBindingFactory(textMetrics, contextHolder, 2));
    engineProvider = lb.a_2.a(new ModuleBindingFactory(textMetrics, moduleDependency, 1));
    // Derived from engineProvider and read by most bindings below and in PlayerScopeComponent.
    dataSourceProvider = lb.a_2.a(new SingleProviderFactory(engineProvider, 28));
    deviceProvider = lb.a_2.a(DeviceFactory.INSTANCE);
    lb.c_2 configDependency = lb.a_2.a(new SingleProviderFactory(configHolder, 20));
    drmProvider = lb.a_2.a(new PairProviderFactory(deviceProvider, configDependency, 25));
    licenseProvider = lb.a_2.a(new PairProviderFactory(contextHolder, configHolder, 20));
    lb.c_2 manifestSourceDependency = lb.a_2.a(new SingleProviderFactory(contextHolder, 17));
    manifestProvider = lb.a_2.a(new SingleProviderFactory(manifestSourceDependency, 16));
    trackProvider = lb.a_2.a(new PairProviderFactory(manifestProvider, dataSourceProvider, 5));
    resourceProvider = lb.a_2.a(ConstantBindingFactory.RESOURCE);
    networkClientProvider = lb.a_2.a(new SingleProviderFactory(resourceProvider, 21));
    // The LicenseKey enters the graph only through this holder. Of the bindings shown,
    // eventSinkProvider and the scope's callbackProvider read it.
    settingsHolder = InstanceProvider.of(licenseKey);
    retryProvider = lb.a_2.a(new ConstantProvider(networkClientProvider, 6));
    eventSinkProvider = lb.a_2.a(new AggregateProvider(networkClientProvider, dataSourceProvider, settingsHolder,
        licenseProvider, trackProvider, retryProvider));
    pipelineProvider = lb.a_2.a(new SingleProviderFactory(drmProvider, 25));
    sessionProvider = lb.a_2.a(new SingleProviderFactory(configHolder, 12));
    cacheProvider = lb.a_2.a(new TripleRuntimeFactory(contextHolder, sessionProvider, configHolder, 9));
    storageProvider = lb.a_2.a(StorageFactory.INSTANCE);
    lb.c_2 hashDependency = lb.a_2.a(HashFactory.INSTANCE);
    hashProvider = lb.a_2.a(new ConstantProvider(hashDependency, 4));
    authProvider = lb.a_2.a(new TripleRuntimeFactory(networkClientProvider, hashProvider, trackProvider, 26));
    speedProvider = lb.a_2.a(new PairProviderFactory(contextHolder, configHolder, 10));
    keyProvider = lb.a_2.a(KeyFactory.INSTANCE);
    // This holder is passed only to playerProvider.
    InstanceProvider callbackInstance = InstanceProvider.of(adErrorCallback);
    // Takes eleven inputs, so everything from contextHolder through keyProvider and
    // callbackInstance must already be assigned.
    playerProvider = lb.a_2.a(new PlayerFactory(contextHolder, drmProvider, networkClientProvider,
        dataSourceProvider, cacheProvider, storageProvider, hashProvider, authProvider, speedProvider, keyProvider,
        callbackInstance, 1));
    lb.c_2 adDependency = lb.a_2.a(AdFactory.INSTANCE);
    adProvider = lb.a_2.a(new TripleRuntimeFactory(dataSourceProvider, licenseProvider, adDependency, 4));
    subtitleProvider = lb.a_2.a(new QuadServiceFactory(networkClientProvider, drmProvider, dataSourceProvider,
        playerProvider, 10));
    metricsProvider = lb.a_2.a(MetricsFactory.INSTANCE);
    qualityProvider = lb.a_2.a(new PairProviderFactory(contextHolder, dataSourceProvider, 23));
    lb.c_2 diagnosticsDependency = lb.a_2.a(ConstantBindingFactory.DIAGNOSTICS);
    diagnosticsProvider = lb.a_2.a(new ConstantProvider(diagnosticsDependency, 7));
    bandwidthProvider = lb.a_2.a(new TriplePlaybackFactory(dataSourceProvider, qualityProvider, diagnosticsProvider,
        6));
    bufferProvider = lb.a_2.a(new SingleProviderFactory(dataSourceProvider, 27));
    seekProvider = lb.a_2.a(new SingleProviderFactory(dataSourceProvider, 22));
    schedulerProvider = lb.a_2.a(ConstantBindingFactory.SCHEDULER);
    lb.c_2 sourceDependency = lb.a_2.a(new SingleProviderFactory(dataSourceProvider, 9));
    sourceProvider = lb.a_2.a(new QuadServiceFactory(contextHolder, configHolder, drmProvider, sourceDependency));
    threadPoolProvider = lb.a_2.a(new SingleBindingFactory(configHolder, 2));
    ioProvider = lb.a_2.a(PlatformDefaults.IO);
    stateProvider = lb.a_2.a(new QuintBindingFactory(contextHolder, dataSourceProvider, threadPoolProvider,
        ioProvider, configHolder, 0));
    connectionProvider = lb.a_2.a(InternalDefaults.CONNECTION);
    routerProvider = lb.a_2.a(new PairBindingFactory(connectionProvider, contextHolder, 1));
    drainProvider = lb.a_2.a(new QuadServiceFactory(networkClientProvider, drmProvider, dataSourceProvider,
        routerProvider, 8));
    timerProvider = lb.a_2.a(new PairProviderFactory(engineProvider, dataSourceProvider, 14));
    chunkProvider = lb.a_2.a(new SingleProviderFactory(engineProvider, 29));
    lb.c_2 decoderSourceDependency = lb.a_2.a(new TripleRuntimeFactory(drmProvider, dataSourceProvider,
        chunkProvider, 21));
    decoderProvider = lb.a_2.a(new PairProviderFactory(routerProvider, decoderSourceDependency, 15));
    lb.c_2 serviceDependency = lb.a_2.a(ServiceFactory.INSTANCE);
    serviceProvider = lb.a_2.a(new QuintSupportFactory(metricsProvider, contextHolder, licenseProvider,
        dataSourceProvider, serviceDependency, 3));
    lb.c_2 engineDependency = lb.a_2.a(new QuintSupportFactory(networkClientProvider, dataSourceProvider,
        serviceProvider, playerProvider, connectionProvider, 4));
    // This is the provider player() reads. It takes twenty-three inputs and is built after all of
    // them. The fields below it are not its inputs. factoryProvider, tokenProvider,
    // throttleProvider, mapperProvider and eventProvider are read by PlayerScopeComponent.
    playbackEngineProvider = lb.a_2.a(new PlaybackEngineFactory(configHolder, engineProvider, dataSourceProvider,
        drmProvider, licenseProvider, trackProvider, eventSinkProvider, pipelineProvider, playerProvider, adProvider,
        subtitleProvider, metricsProvider, bandwidthProvider, bufferProvider, seekProvider, schedulerProvider,
        sourceProvider, stateProvider, drainProvider, timerProvider, decoderProvider, engineDependency,
        resourceProvider));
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
    // Returns a new DefaultModuleContext on every call.
    return new DefaultModuleContext(self, 18);
  }

  @Override
  public final Player player() {
    // The cast throws ClassCastException if the provider yields another type. A null result passes
    // through the cast.
    return (Player) playbackEngineProvider.get();
  }
}
