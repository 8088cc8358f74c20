package app.activation

import app1001.common.domain.model.isp.ISPActivationEffect
import kotlinx.coroutines.flow.update

suspend fun MainViewModel.activateTodContent(assetId: String) {
        // The forced TOD prompt shows only when activation reports false.
        val activated = todRepository.userActivateTodContent()
        _activationState.update {
            it.copy(
                assetId = assetId,
                isForcedTodVisible = !activated
            )
        }
        // The success effect is sent only when the activation call returns true.
        if (activated) {
            activationEffects.send(ISPActivationEffect.OnTodActivationSuccess)
        }
    }
