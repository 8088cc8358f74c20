package repository

import middleware.MiddlewareDataSource
import preferences.PreferencesStorage

/** The middleware calls the use cases make, with the preferences they read. */
class MiddlewareRepository(val middlewareDataSource: MiddlewareDataSource, val preferencesStorage: PreferencesStorage)
