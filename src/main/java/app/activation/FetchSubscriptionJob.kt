package app.activation

import app.config.CoroutineDispatchers
import app1001.common.domain.model.subscription.Subscription
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun MainViewModel.loadSubscriptions() {
        sportsRepository.getACMSubscriptions().onSuccess { subscriptionData ->
            val subscription = subscriptionData.subscriptions.firstOrNull() ?: Subscription()
            this.subscriptionDetails.update { subscription }
            // The player and the detail pages read the user's tier from the account preferences.
            CoroutineDispatchers(connectivityManager.application).updateSubscriptionTier(subscription.packageCode)
            // The last state's notice goes (its user signed out, its package is active), a closed one's name is back; the check sets the one this state calls for.
            _state.update { it.copy(gracePeriodStatus = null, ispName = "") }
            // Launched separately so this function returns without waiting for the grace check.
            viewModelScope.launch {
                checkGracePeriodNotification()
            }
        }
    }
