package refresh

import app1001.common.domain.model.ApplicationPreferences
import kotlinx.coroutines.flow.Flow

/** The user's app preferences as they change ([config]); screens reload what depends on them, such as the language. */
class RefreshTrigger(val config: Flow<ApplicationPreferences>)
