package app.continuation

import app1001.common.domain.model.ApplicationPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The language code of the user's app preferences ([preferences]), each once when it changes;
 * [kind] tells the callers apart.
 */
class SelectorFlow(private val preferences: Flow<ApplicationPreferences>, private val kind: Int) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        preferences.map { it.localeCode }.distinctUntilChanged().collect(collector)
}
