package app.activation

import app.navigation.PremiumIntent
import app1001.common.domain.model.Media
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Plays [media], whose asset needs the user's consent, once they have given it: their answer for
 * the asset's consent code is read; when not given, the media and the answer are kept and the
 * consent sheet shows (HandleConsentResultAction plays it once the user consents).
 */
internal suspend fun MainViewModel.consentCheckJob(media: Media) {
    val consentCode = media.asset.requiredConsentCode.orEmpty()
    sessionController.userConsent(consentCode).fold(
        onSuccess = { consent ->
            if (consent.isGiven) {
                setEffect(PremiumIntent(media))
            } else {
                _state.update {
                    it.copy(tempMediaForConsent = media, userConsentStatus = consent.copy(consentCode = consentCode), showConsentUserDialog = true)
                }
            }
        },
        onFailure = { Timber.d(it) },
    )
}
