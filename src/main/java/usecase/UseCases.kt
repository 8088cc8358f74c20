package usecase

import android.app.Application
import app.account.AccountRepository
import catalog.CatalogRepository
import loader.AssetLoader
import middleware.MiddlewareDataSource
import repository.ContentRepositoryImpl
import repository.MiddlewareRepository

/** Account use cases over the account repository; kind numbers the one a screen was given. */
class AccountUseCase(val repository: AccountRepository, val kind: Int)

/** The account state (signed in, subscriptions) use cases; kind as in AccountUseCase. */
class AccountStateUseCase(val repository: AccountRepository, val kind: Int)

class CatalogUseCase(val repository: CatalogRepository)

class ContentUseCase(val repository: ContentRepositoryImpl, val kind: Int)

class MiddlewareUseCase(val repository: MiddlewareRepository, val kind: Int)

/** What playback needs: the assets, the content repository and the playback helper. */
class PlaybackUseCase(
    val assetLoader: AssetLoader,
    val contentRepository: ContentRepositoryImpl,
    val playbackHelper: ib.g_2,
    val kind: Int,
)

/** The middleware session of the application. */
class MiddlewareSessionUseCase(val application: Application, val middlewareDataSource: MiddlewareDataSource)
