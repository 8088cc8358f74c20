/*
 * Fetches ISP activation in the view model scope; success goes to auto-login processing, and
 * failure is only logged.
 */
package app.activation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun MainViewModel.fetchIspConfig() {
        viewModelScope.launch {
            accountRepository.getIspActivation().onSuccess {
                processAutoLogin(it)
            }.onFailure {
                Timber.d(it)
            }
        }
    }
