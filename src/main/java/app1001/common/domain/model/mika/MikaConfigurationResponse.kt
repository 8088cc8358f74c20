package app1001.common.domain.model.mika

import app1001.common.domain.model.Directionality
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
    val countryCodes: List<CountryCode> = emptyList(),
    val services: Services = Services(),
    val platforms: Platforms = Platforms(),
    /** Seconds before a sign-in code may be sent again. */
    val resendOtpTimer: Int = 60,
    /** The IMA ad tag the player requests ads with. */
    val googleImaCustomVast: String = "",
    /** Ad cue points, as percentages of the duration separated by commas, for assets without their own. */
    val cuePointsFallback: String = "",
    /** Seconds after the theme song begins before skip-intro shows, and how long it shows. */
    val timeDelayToShowSkipIntro: Int = 0,
    val skipIntroDisplayInterval: Int = 10,
    /** Seconds the next-episode countdown runs, and its delay after the credits begin. */
    val skipNextEpisodeCountdownTimer: Int = 10,
    val skipNextEpisodeCountDownDelay: Int = 0,
    /** The watched fraction after which the user is asked to rate a content. */
    val ratingPromptThreshold: Float = 0.2f,
    /** The language the configuration is given in. */
    val locale: String = "en",
    val search: Search = Search(),
) {
    fun getResendOTPTimer(): Int = resendOtpTimer

    companion object {
        /** The layout direction of texts in [language]: right to left for Arabic ("ar"). */
        fun layoutDirection(language: String): Directionality =
            if (language == "ar") Directionality.RTL else Directionality.LTR
    }

    /** When a typed query is searched: after [invokeTimeoutMillis] without typing, from [minimumLetterThreshold] letters. */
    @Serializable
    data class Search(
        val minimumLetterThreshold: Int = 3,
        val invokeTimeoutMillis: Long = 500,
        /** The search service's address and the key the app searches it with. */
        val endpointUrl: String = "",
        val appKey: String = "",
    )

    /** A country the phone sign-in offers: its ISO code, dialling code (without "+") and its English and Arabic names. */
    @Serializable
    data class CountryCode(val alpha2Code: String = "", val phoneCode: String = "", val englishName: String = "", val arabicName: String = "")

    @Serializable
    data class Cdn(val url: String = "")

    @Serializable
    data class Video(
        val customIntro: CustomIntro = CustomIntro(),
        val carouselDisplayLimit: Int = 20,
        val ovpPageSize: Int = 20,
        val player: VideoPlayer = VideoPlayer(),
    )

    /** The video platform the player reads playback details from: its address, account and policy key. */
    @Serializable
    data class VideoPlayer(val endpointURL: String = "", val accountId: String = "", val policyKey: String = "")

    @Serializable
    data class CustomIntro(val customIntroEnabled: Boolean = false, val includeAudio: Boolean = false)

    /** The image service's base address; asset images are paths below it. */
    @Serializable
    data class Services(val imageResizerServiceUrl: String = "")

    /** What the configuration sets per platform: on Android, the subscription plans screen (as JSON). */
    @Serializable
    data class Platforms(val android: PlatformScreens = PlatformScreens())

    @Serializable
    data class PlatformScreens(val subscriptionPlansScreen: String = "")

    @Serializable
    data class SubscriptionConfig(
        val ispNamesList: List<String> = emptyList(),
        val laligaOffer: Boolean = false,
        val subscriptionPackages: SubscriptionPackages = SubscriptionPackages(),
    )

    /** The subscription packages offered, each with the background image it is shown on. */
    @Serializable
    data class SubscriptionPackages(val packages: List<SubscriptionPackage> = emptyList())

    @Serializable
    data class SubscriptionPackage(val backgourndImage: String? = null)
}
