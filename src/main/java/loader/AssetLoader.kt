package loader

import app.account.AccountRepository
import app1001.common.data.local.datasource.LocalDataSourceImpl
import middleware.MiddlewareDataSource

/** Loads assets from the device or the middleware; the DI sets its sources after construction. */
class AssetLoader {
    lateinit var localDataSource: LocalDataSourceImpl
    lateinit var middlewareDataSource: MiddlewareDataSource
    lateinit var accountRepository: AccountRepository
}
