package network

import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings.SettingsStore
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/** Headers an API client adds to every request; replaced when the settings they come from change. */
class ApiClientHeaders {
    @Volatile
    var headers: Map<String, String> = emptyMap()
        private set

    fun update(headers: Map<String, String>) {
        this.headers = headers
    }
}

/** The headers the user's settings ask for: the ISP the user subscribes through. */
class ApiClientConfig(private val settings: SettingsStore) {
    suspend fun current(): Map<String, String> {
        val isp = settings.store.data.first()[stringPreferencesKey("isp_name")].orEmpty()
        return if (isp.isEmpty()) emptyMap() else mapOf("x-isp-name" to isp)
    }
}

/** An API client's headers and where they come from. */
class ApiClientCache(val client: StateFlow<ApiClientHeaders>, val config: ApiClientConfig)
