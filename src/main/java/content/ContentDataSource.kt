package content

import callback.IndexedCallback
import config.ConfigReader
import datasource.UserAuthDataSource
import kotlinx.coroutines.CoroutineDispatcher
import preferences.PreferencesStorage
import preferences.ProtoStorage
import session.SessionManager
import tracking.Tracker

/** Where contents come from, with what the requests need (configuration, session, user). */
class ContentDataSource(
    val dispatcher: CoroutineDispatcher,
    val configReader: ConfigReader,
    val preferencesStorage: PreferencesStorage,
    val sessionManager: SessionManager,
    val tracker: Tracker,
    val localUserAuthDataSource: UserAuthDataSource,
    val protoStorage: ProtoStorage,
    val callback: IndexedCallback,
)
