package app1001.common.data.local.di

import android.content.Context
import app1001.common.data.local.LocalDatabase

/**
 * The factory through which the app component reaches LocalModule.provideLocalDatabase.
 */
object LocalModule_Companion_ProvideLocalDatabaseFactory {
    @JvmStatic
    fun provideLocalDatabase(context: Context): LocalDatabase = LocalModule.provideLocalDatabase(context)
}
