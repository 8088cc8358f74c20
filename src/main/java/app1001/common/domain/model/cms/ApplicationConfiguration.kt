/*
 * Holds app-wide settings such as player account keys, colours, locales, navigation routes and
 * skip-intro or next-episode timings as one serializable value. Every property has a default, so
 * kotlinx.serialization fills in any field absent from the decoded input.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationConfiguration(
    val brightcoveAccountId: String = "",
    val brightcovePolicyKey: String = "",
    val colorPalette: Map<String, Int> = emptyMap(),
    val availableLocales: List<LocaleData> = emptyList(),
    val startingPageLoggedInId: String = "",
    val topNavigationRoutes: List<TopNavigationMenu> = emptyList(),
    val subNavigationRoutes: List<SubNavigationRoute> = emptyList(),
    val googleImaCustomVast: String = "",
    val continueWatchingBaseUrl: String = "",
    val specialPagesEntries: SpecialPagesEntries = SpecialPagesEntries(),
    val timeDelayToShowSkipIntro: Int = 0,
    val skipIntroDisplayInterval: Int = 0,
    val skipNextEpisodeCountdownTimer: Int = 0,
    val skipNextEpisodeCountDownDelay: Int = 0,
    val cuePointsFallback: String = "",
    val introFileAndroid: String = "",
    val introAudioFileAndroid: String = "",
) {
    companion object {
        /**
         * Built purely from defaults, so it equals any argument-free ApplicationConfiguration(),
         * because data class equality compares every property.
         */
        val EMPTY = ApplicationConfiguration()
    }
}
