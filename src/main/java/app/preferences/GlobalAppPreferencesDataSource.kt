package app.preferences

import android.content.Context

/**
 * Preferences of the installation, whoever is signed in: whether the install referrer was
 * already reported.
 */
class GlobalAppPreferencesDataSource(context: Context) {
    private val preferences = context.getSharedPreferences("global_app_prefs", Context.MODE_PRIVATE)

    suspend fun isInstallReferrerTracked(): Boolean = preferences.getBoolean(KEY_INSTALL_REFERRER_TRACKED, false)

    suspend fun setInstallReferrerTracked() {
        preferences.edit().putBoolean(KEY_INSTALL_REFERRER_TRACKED, true).apply()
    }

    private companion object {
        const val KEY_INSTALL_REFERRER_TRACKED = "install_referrer_tracked"
    }
}
