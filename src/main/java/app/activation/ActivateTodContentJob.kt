package app.activation

import app1001.common.domain.model.isp.ISPActivationEffect
import kotlinx.coroutines.flow.update

suspend fun MainViewModel.activateTodContent(assetId: String) {
        // The forced TOD prompt shows only when activation reports false.
        _activationState.update {
            it.copy(
                assetId = assetId,
                isForcedTodVisible = !todRepository.userActivateTodContent()
            )
        }
        // The success effect is sent only when this second activation call returns true.
        if (todRepository.userActivateTodContent()) {
            activationEffects.send(ISPActivationEffect.OnTodActivationSuccess)
        }
    }
