package repository

import app.account.AccountRepository
import app1001.common.data.local.datasource.LocalDataSourceImpl
import content.ContentDataSource
import datasource.UserAuthDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import middleware.MiddlewareDataSource
import preferences.ProtoStorage

/** The catalogue's contents: from the middleware, kept locally, for the user's account. */
class ContentRepositoryImpl(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val middlewareDataSource: MiddlewareDataSource,
    val localDataSource: LocalDataSourceImpl,
    val contentDataSource: ContentDataSource,
    val accountRepository: AccountRepository,
    val userAuthDataSource: UserAuthDataSource,
    val storage: ProtoStorage,
)
