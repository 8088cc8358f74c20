package app1001.common.domain.model.mika

import kotlinx.serialization.Serializable

/**
 * The Mika CMS configuration. Every property has a default, so an empty object decodes.
 */
@Serializable
data class MikaConfigurationResponse(
    val appName: String = "",
    val minimumAppVersion: String = "",
    val recommendedAppVersion: String = "",
    val cdn: Cdn = Cdn(),
    val video: Video = Video(),
    val subscription: SubscriptionConfig = SubscriptionConfig(),
    val countryCodes: List<String> = emptyList(),
    val services: Services = Services(),
    /** Seconds before a sign-in code may be sent again. */
    val resendOtpTimer: Int = 60,
) {
    fun getResendOTPTimer(): Int = resendOtpTimer

    @Serializable
    data class Cdn(val url: String = "")

    @Serializable
    data class Video(val customIntro: CustomIntro = CustomIntro(), val carouselDisplayLimit: Int = 20, val ovpPageSize: Int = 20)

    @Serializable
    data class CustomIntro(val customIntroEnabled: Boolean = false, val includeAudio: Boolean = false)

    /** The image service's base address; asset images are paths below it. */
    @Serializable
    data class Services(val imageResizerServiceUrl: String = "")

    @Serializable
    data class SubscriptionConfig(val ispNamesList: List<String> = emptyList(), val laligaOffer: Boolean = false)
}
