package app1001.common.data.local.di

import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.dao.LocalAssetDao

/**
 * The factory through which the app component reaches LocalModule.provideLocalAssetDao.
 */
object LocalModule_Companion_ProvideLocalAssetDaoFactory {
    @JvmStatic
    fun provideLocalAssetDao(db: LocalDatabase): LocalAssetDao = LocalModule.provideLocalAssetDao(db)
}
