package di

import app.di.factory.AppComponent
import app.di.factory.ProviderFactory
import entrypoint.WatchlistFactoryEntryPoint
import javax.inject.Provider

/** The activity's component: the providers that its screens reach through their entry points. */
class ActivityComponentImpl(@JvmField val appComponent: AppComponent) : WatchlistFactoryEntryPoint {
    /** The assisted factory of the watchlist's view model, which builds it for a page. */
    @JvmField
    val watchlistFactoryProvider: Provider<Any> = ProviderFactory(appComponent, 1, 0)
}
