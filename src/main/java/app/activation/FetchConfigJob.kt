/*
 * Starts a subscription fetch in the view model's scope and ignores its result.
 */
package app.activation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MainViewModel.fetchAppConfig() {
        viewModelScope.launch {
            sportsRepository.getACMSubscriptions()
        }
    }
