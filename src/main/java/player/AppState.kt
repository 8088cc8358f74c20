/*
 * Holds the app-wide state as one immutable value with a default for every field. An empty
 * AppState() starts with "en", ApplicationStatus.NO_OP, empty maps, lists and strings, false
 * flags, a null tab bar and special pages, and zero carousel play time. Each change makes a new
 * copy.
 */
package player

import app.activation.SectionDetailsItem
import app.strings.CatalogItem
import app.theme.ColorThemeState
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries

/**
 * The app-wide state: language, the start's status and what the configuration sets for the
 * screens.
 */
data class AppState(
    val localeCode: String = "en",
    val applicationStatus: ApplicationStatus = ApplicationStatus.NO_OP,
    val colorPalette: Map<String, Int> = emptyMap(),
    val colorThemeState: ColorThemeState = ColorThemeState(),
    val footerItems: List<SectionDetailsItem> = emptyList(),
    val watchSectionItems: List<SectionDetailsItem> = emptyList(),
    val tabBarItems: CatalogItem? = null,
    val showMiniPlayerAudio: Boolean = false,
    val showGlobalMiniPlayerVideo: Boolean = false,
    val conLevHandler: String = "",
    val videoMetadata: String = "",
    val showInHouseVideoAds: Boolean = false,
    val specialPagesEntries: SpecialPagesEntries? = null,
    val showImaAds: Boolean = false,
    val bannerCarousalPlayTime: Long = 0L,
    val firstVideoMedia: String = "",
    val videoAssetId: String = "",
) {
    /**
     * withLocaleCode changes only localeCode and keeps every other field, e.g. a state with "en"
     * and showImaAds true gives one with the new code and showImaAds still true.
     */
    companion object {
        /** The state with another language (Java callers can't reach copy's defaults). */
        @JvmStatic
        fun withLocaleCode(state: AppState, localeCode: String): AppState = state.copy(localeCode = localeCode)
    }
}
