package di

import app.di.factory.AppComponent
import app.di.factory.ProviderFactory
import app.category.CategoryViewModel
import app.continuation.ContentLoader
import app.flow.cont.UserAssetRepository
import app.trailer.TrailerStreamRepository
import app1001.common.domain.model.Category
import category.CategoryViewModelFactory
import entrypoint.WatchlistFactoryEntryPoint
import entrypoints.CategoryEntryPoint
import javax.inject.Provider

/** The activity's component: the providers that its screens reach through their entry points. */
class ActivityComponentImpl(@JvmField val appComponent: AppComponent) : WatchlistFactoryEntryPoint, CategoryEntryPoint {
    /** The assisted factory of the watchlist's view model, which builds it for a page. */
    @JvmField
    val watchlistFactoryProvider: Provider<Any> = ProviderFactory(appComponent, 1, 0)

    /** The category view model's factory under the name the "see all" destination reads. */
    val categoryViewModelFactoryProvider: Provider<Any> get() = categoryViewModelFactory

    /**
     * The category screen's view-model factory: a category of shows ("SHOW") loads shows, any
     * other loads the catalogue's assets, a page at a time.
     */
    override val categoryViewModelFactory: Provider<Any> = Provider {
        CategoryViewModelFactory { page, title, categoryId, categoryType ->
            val assets = appComponent.userAssetRepositoryProvider.get() as UserAssetRepository
            CategoryViewModel(
                page, title, categoryId,
                Category.Type.entries.firstOrNull { it.name == categoryType } ?: Category.Type.MOVIE,
                TrailerStreamRepository(assets, 0), ContentLoader(assets, 0), config.CoroutineDispatchers(),
            )
        }
    }
}
