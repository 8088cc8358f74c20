package app.cms

import datasource.UserAuthDataSource

/** The CMS's configuration as the app's DI hands it out: the signed-in user's auth data source. */
typealias CmsConfig = UserAuthDataSource
