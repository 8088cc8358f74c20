package app.observers

import app1001.common.domain.model.isp.ISPActivationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** Follows the internet provider's sign-in: [isActivated] is false while an activation runs. */
class ActivationStatusObserver(val source: StateFlow<ISPActivationState>) {
    val isActivated: Flow<Boolean> get() = source.map { !it.isActivating }

    companion object {
        /** Whether no activation runs in [source] now. */
        fun currentStatus(source: StateFlow<ISPActivationState>): Boolean = !source.value.isActivating
    }
}
