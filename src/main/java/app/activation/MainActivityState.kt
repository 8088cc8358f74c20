/*
 * Holds the main screen's UI state as one immutable value. The actions here change it only through
 * copy inside state updates, so each change produces a new instance. Dialog flags, splash and
 * onboarding flags, and the Mika configuration and dictionary all live together in it.
 */
package app.activation

import app1001.common.domain.model.Media
import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.isp.RestrictionType
import app1001.common.domain.model.mika.MikaConfigurationResponse

/**
 * Every field except isInPictureInPicture must be given at construction. Grace period, ISP name,
 * consent response and pending media may be null; the pending media is read when consent returns.
 */
data class MainActivityState(
    val gracePeriodStatus: GracePeriodStatus?,
    val ispName: String?,
    val contentProvider: String,
    val cloudinaryImageUrl: String,
    val isAppLoading: Boolean,
    val showProceedToLoginDialog: Boolean,
    val backToContentDetails: Boolean,
    val assetId: String,
    val showConsentUserDialog: Boolean,
    val userConsentStatus: ConsentUserResponse?,
    val tempMediaForConsent: Media?,
    val expiredTime: String,
    val showLaligaPromotionDialog: Boolean,
    val isSplashCompleteWithDelay: Boolean,
    val startWithOnboardingFlow: Boolean,
    val mikaConfig: MikaConfigurationResponse,
    val mikaDictionary: Map<String, String>,
    val restrictionType: RestrictionType,
    val isInPictureInPicture: Boolean = false,
)
