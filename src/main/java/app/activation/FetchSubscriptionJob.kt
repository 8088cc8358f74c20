package app.activation

import app1001.common.domain.model.subscription.Subscription
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun MainViewModel.loadSubscriptions() {
        sportsRepository.getACMSubscriptions().onSuccess { subscriptionData ->
            val subscription = subscriptionData.subscriptions.firstOrNull() ?: Subscription()
            this.subscriptionDetails.update { subscription }
            // Launched separately so this function returns without waiting for the grace check.
            viewModelScope.launch {
                checkGracePeriodNotification()
            }
        }
    }
