package refresh

import app1001.common.domain.model.ApplicationPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The user's app preferences as they change ([config]); screens reload what depends on them, such as the language. */
class RefreshTrigger(val config: Flow<ApplicationPreferences>) {
    /** The preferences as they change (the detail screens read them by this name). */
    val applicationPreferences: Flow<ApplicationPreferences> get() = config

    /** Reads the stored preferences again; [force] asks for a read even when one is under way (the store has one reader). */
    suspend fun refresh(force: Boolean) {
        config.first()
    }
}
