/*
 * Builds the application-level object graph in one pass in the constructor, wiring provider
 * objects into one another so that each binding receives the providers of its inputs rather than
 * the built objects. The PlayerConfig, Context, LicenseKey and ModuleProvider arguments enter
 * through InstanceFactory holders, and the three TextMetrics arguments are passed straight to the
 * providers that use them. Data then flows through shared intermediate bindings such as
 * requestFactory, clockProvider, sessionProvider and playbackProvider and converges on
 * playerProvider, whose object getEventBus returns. getSessionFactory hands out a ModuleContext
 * around this component as the way to request session-scoped graphs. The constructor itself never
 * calls get, so it only fixes the wiring; objects are produced when a caller first asks.
 */
package app.di;

import android.content.Context;

import ads.ServiceProvider;

import app.result.ComponentFactory;
import app.result.MappingProvider;

import com.bitmovin.player.api.PlayerConfig;

import components.ModuleContext;

import app.player.core.ServiceFactory;

import defaults.DefaultsProvider;

import player.providers.DispatcherProvider;

import app.player.Player;

import errors.ErrorHandlerProvider;

import app.player.core2.PlayerEventProvider;

import player.factories.AggregateProvider;
import factories.CompositeFactory;

import app.buffer.FormatProvider;

import inject.Provider2;
import inject.ProviderFactory;

import logging.LoggerProvider;

import app.player2.ModuleProvider;
import app.player2.TimelineUtils;
import app.player2.WrappingProvider;

import modules.ClientProvider;
import modules.ConfigProvider;
import modules.ConstantProvider;
import modules.SettingProvider;

import app.playback.ConnectionProvider;
import app.playback.LicenseKey;

import media.source.StreamProvider;

import app.text.TextMetrics;

import app.drm.ClockProvider;

import tracks.TrackStorage;

/**
 * Application-wide dependency graph; every binding is wrapped in a caching provider.
 */
public final class PlayerAppComponent implements AppComponent2 {
    /**
     * Assigned by a field initializer, which runs before the constructor body, so
     * getSessionFactory can pass this same instance on to each ModuleContext it creates.
     */
    public final PlayerAppComponent componentSelf = this;
    /**
     * Instance holders for the PlayerConfig and Context arguments. Many bindings below read them
     * directly, and unlike the Provider2 fields they are not passed through ProviderFactory.of.
     */
    public final InstanceFactory config;
    public final InstanceFactory context;
    /**
     * Each Provider2 field is what ProviderFactory.of returns for a concrete provider. Dependents
     * receive these fields, so a binding needed by several others is built once and shared through
     * one field rather than once per dependent.
     */
    public final Provider2 httpClient;
    public final Provider2 requestFactory;
    public final Provider2 sourceLoader;
    public final Provider2 sessionProvider;
    public final Provider2 networkInfo;
    public final Provider2 cacheProvider;
    public final Provider2 cacheFactory;
    public final Provider2 innerContext;
    public final Provider2 clockProvider;
    public final InstanceFactory licenseProvider;
    public final Provider2 drmProvider;
    public final Provider2 mediaSourceProvider;
    public final Provider2 analyticsProvider;
    public final Provider2 trackProvider;
    public final Provider2 renderProvider;
    public final Provider2 audioProvider;
    public final Provider2 subtitleProvider;
    public final Provider2 adProvider;
    public final Provider2 metadataProvider;
    public final Provider2 errorHandlerProvider;
    public final Provider2 playbackProvider;
    public final Provider2 eventProvider;
    public final Provider2 statsProvider;
    public final Provider2 timerProvider;
    public final Provider2 bufferProvider;
    public final Provider2 errorProvider;
    public final Provider2 retryProvider;
    public final Provider2 loaderProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 stateProvider;
    public final Provider2 headerProvider;
    public final Provider2 hostProvider;
    public final Provider2 pathProvider;
    public final Provider2 keyProvider;
    public final Provider2 tokenProvider;
    public final Provider2 adServiceProvider;
    public final Provider2 formatProvider;
    public final Provider2 playerProvider;
    public final Provider2 logProvider;
    public final Provider2 resolverProvider;
    public final Provider2 factoryProvider;
    public final Provider2 handlerProvider;
    public final Provider2 builderProvider;
    public final Provider2 sessionStoreProvider;
    public final Provider2 eventBusProvider;

    /**
     * Statements run in dependency order: each provider is created only after every field or local
     * it takes. Reading a blank final field before it is assigned does not compile, so a line can
     * move only among lines that do not feed one another.
     */
    public PlayerAppComponent(TextMetrics first, TextMetrics second, TextMetrics third, Context context, PlayerConfig config, LicenseKey licenseKey, ModuleProvider moduleProvider) {
        this.config = InstanceFactory.create(config);
        this.context = InstanceFactory.create(context);
        // The local base is a client built over the Context holder. httpClient is a second
        // ClientProvider layered on top of it, and both use the first TextMetrics.
        Provider2 base = ProviderFactory.of(new ClientProvider(first, this.context, 2));
        httpClient = ProviderFactory.of(new ClientProvider(first, base, 1));
        requestFactory = ProviderFactory.of(new MappingProvider(httpClient, 28));
        // sourceLoader is bound to a constant from TrackStorage rather than to anything built from
        // the constructor arguments. It is the first input of sessionProvider.
        sourceLoader = ProviderFactory.of(TrackStorage.EMPTY);
        // sessionConfig is derived from the PlayerConfig holder through MappingProvider. It exists
        // only as an input to sessionProvider.
        Provider2 sessionConfig = ProviderFactory.of(new MappingProvider(this.config, 20));
        sessionProvider = ProviderFactory.of(new ComponentFactory(sourceLoader, sessionConfig, 25));
        networkInfo = ProviderFactory.of(new ComponentFactory(this.context, this.config, 20));
        // cacheProvider sits two MappingProvider steps above the Context, with the local
        // contextProvider as the middle step. cacheFactory then combines it with requestFactory,
        // and factoryProvider wraps it again near the end.
        Provider2 contextProvider = ProviderFactory.of(new MappingProvider(this.context, 17));
        cacheProvider = ProviderFactory.of(new MappingProvider(contextProvider, 16));
        cacheFactory = ProviderFactory.of(new ComponentFactory(cacheProvider, requestFactory, 5));
        // innerContext comes from a ConstantProvider constant, and clockProvider is derived from
        // it. clockProvider in turn feeds drmProvider, mediaSourceProvider, adProvider,
        // playbackProvider, statsProvider and sessionServiceProvider, so a change to innerContext
        // reaches all of them. playerProvider also receives innerContext directly.
        innerContext = ProviderFactory.of(ConstantProvider.innerContextInstance);
        clockProvider = ProviderFactory.of(new MappingProvider(innerContext, 21));
        licenseProvider = InstanceFactory.create(licenseKey);
        drmProvider = ProviderFactory.of(new WrappingProvider(clockProvider, 6));
        // mediaSourceProvider is the only binding here that receives licenseProvider. All six of
        // its inputs must exist first, which is why it follows drmProvider.
        mediaSourceProvider = ProviderFactory.of(new AggregateProvider(clockProvider, requestFactory, licenseProvider, networkInfo, cacheFactory, drmProvider));
        analyticsProvider = ProviderFactory.of(new MappingProvider(sessionProvider, 25));
        trackProvider = ProviderFactory.of(new MappingProvider(this.config, 12));
        renderProvider = ProviderFactory.of(new CompositeFactory(this.context, trackProvider, this.config, 9));
        // audioProvider and the local videoProvider wrap static instances from TimelineUtils and
        // DefaultsProvider instead of objects built from the arguments. videoProvider reaches the
        // graph only through subtitleProvider.
        audioProvider = ProviderFactory.of(TimelineUtils.cache);
        Provider2 videoProvider = ProviderFactory.of(DefaultsProvider.instance);
        subtitleProvider = ProviderFactory.of(new WrappingProvider(videoProvider, 4));
        adProvider = ProviderFactory.of(new CompositeFactory(clockProvider, subtitleProvider, cacheFactory, 26));
        // This binding uses the same class and the same two inputs as networkInfo and differs only
        // in the trailing integer, so the two are separate bindings built from identical sources.
        metadataProvider = ProviderFactory.of(new ComponentFactory(this.context, this.config, 10));
        errorHandlerProvider = ProviderFactory.of(ErrorHandlerProvider.instance);
        // The ModuleProvider argument is wrapped here and passed only to playbackProvider, which
        // combines it with ten other bindings. playbackProvider then feeds statsProvider,
        // sessionServiceProvider and playerProvider.
        InstanceFactory moduleFactory = InstanceFactory.create(moduleProvider);
        playbackProvider = ProviderFactory.of(new StreamProvider(this.context, sessionProvider, clockProvider, requestFactory, renderProvider, audioProvider, subtitleProvider, adProvider, metadataProvider, errorHandlerProvider, moduleFactory, 1));
        Provider2 dispatcherProvider = ProviderFactory.of(DispatcherProvider.instance);
        eventProvider = ProviderFactory.of(new CompositeFactory(requestFactory, networkInfo, dispatcherProvider, 4));
        statsProvider = ProviderFactory.of(new ServiceFactory(clockProvider, sessionProvider, requestFactory, playbackProvider, 10));
        timerProvider = ProviderFactory.of(LoggerProvider.instance);
        bufferProvider = ProviderFactory.of(new ComponentFactory(this.context, requestFactory, 23));
        Provider2 seekProvider = ProviderFactory.of(ConstantProvider.seekInstance);
        // errorProvider wraps a ConstantProvider constant through the local seekProvider.
        // retryProvider then joins errorProvider with requestFactory and bufferProvider.
        errorProvider = ProviderFactory.of(new WrappingProvider(seekProvider, 7));
        retryProvider = ProviderFactory.of(new ConnectionProvider(requestFactory, bufferProvider, errorProvider, 6));
        // loaderProvider, schedulerProvider and the local listenerProvider are three
        // MappingProvider bindings over requestFactory that differ only in their trailing integer.
        loaderProvider = ProviderFactory.of(new MappingProvider(requestFactory, 27));
        schedulerProvider = ProviderFactory.of(new MappingProvider(requestFactory, 22));
        stateProvider = ProviderFactory.of(ConstantProvider.stateInstance);
        Provider2 listenerProvider = ProviderFactory.of(new MappingProvider(requestFactory, 9));
        // This ServiceFactory call takes four providers and no trailing integer, unlike
        // statsProvider's. listenerProvider reaches the graph only through this binding.
        headerProvider = ProviderFactory.of(new ServiceFactory(this.context, this.config, sessionProvider, listenerProvider));
        // The second TextMetrics feeds only hostProvider. The third feeds pathProvider,
        // keyProvider and tokenProvider through SettingProvider with trailing integers 2, 1 and 0,
        // and all four bindings go straight into playerProvider.
        hostProvider = ProviderFactory.of(new InstanceFactory(second, 7));
        pathProvider = ProviderFactory.of(new SettingProvider(third, 2));
        keyProvider = ProviderFactory.of(new SettingProvider(third, 1));
        tokenProvider = ProviderFactory.of(new SettingProvider(third, 0));
        Provider2 clockSource = ProviderFactory.of(ClockProvider.instance);
        adServiceProvider = ProviderFactory.of(new ServiceProvider(timerProvider, this.context, networkInfo, requestFactory, clockSource, 3));
        formatProvider = ProviderFactory.of(FormatProvider.defaultInstance);
        // sessionServiceProvider is a second ServiceProvider binding that consumes
        // adServiceProvider and formatProvider. It is kept local and serves only as an input of
        // playerProvider.
        Provider2 sessionServiceProvider = ProviderFactory.of(new ServiceProvider(clockProvider, requestFactory, adServiceProvider, playbackProvider, formatProvider, 4));
        // playerProvider is the root read by getEventBus and takes 23 inputs, so it must come
        // after every one of them.
        playerProvider = ProviderFactory.of(new PlayerEventProvider(this.config, httpClient, requestFactory, sessionProvider, networkInfo, cacheFactory, mediaSourceProvider, analyticsProvider, playbackProvider, eventProvider, statsProvider, timerProvider, retryProvider, loaderProvider, schedulerProvider, stateProvider, headerProvider, hostProvider, pathProvider, keyProvider, tokenProvider, sessionServiceProvider, innerContext));
        // No binding above takes any of these last bindings as an input, so they come at the end
        // and each needs only its own inputs to exist. logProvider and formatProvider wrap two
        // different static FormatProvider instances.
        logProvider = ProviderFactory.of(FormatProvider.alternateInstance);
        resolverProvider = ProviderFactory.of(new WrappingProvider(this.context, 3));
        factoryProvider = ProviderFactory.of(new WrappingProvider(cacheProvider, 5));
        handlerProvider = ProviderFactory.of(new ConfigProvider(first, this.context));
        builderProvider = ProviderFactory.of(new CompositeFactory(this.context, this.config, metadataProvider, 11));
        // This is the third ClientProvider over the first TextMetrics and the Context, with
        // trailing integer 0 where base used 2.
        sessionStoreProvider = ProviderFactory.of(new ClientProvider(first, this.context, 0));
        eventBusProvider = ProviderFactory.of(new MappingProvider(eventProvider, 6));
    }

    /**
     * Returns a new ModuleContext on every call, built from componentSelf and the integer 19.
     * Nothing is cached in this component between calls.
     */
    @Override
    public final SessionComponentFactory getSessionFactory() {
        return new ModuleContext(componentSelf, 19);
    }

    /**
     * Returns the object produced by playerProvider, cast to Player. A binding that yields another
     * type fails here with ClassCastException.
     */
    @Override
    public final Player getEventBus() {
        return (Player) playerProvider.get();
    }
}
