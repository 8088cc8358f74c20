package catalog

import app.account.AccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import preferences.PreferencesStorage
import preferences.ProtoStorage
import v4.CacheReader
import v4.CacheWriter

/** The catalogue with its cache, for the user's account. */
class CatalogRepository(
    val dispatcher: CoroutineDispatcher,
    val protoStorage: ProtoStorage,
    val preferencesStorage: PreferencesStorage,
    val cacheReader: CacheReader,
    val cacheWriter: CacheWriter,
    val accountRepository: AccountRepository,
)
