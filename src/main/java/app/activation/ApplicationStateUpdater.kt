/*
 * Copies the loaded application status, configuration and feature flags into the main screen state
 * in one update. Most values pass straight through. A few are converted: the section name lists
 * become section items, the carousel playtime becomes a Long, and the theme and its tokens are
 * wrapped in a ColorThemeState.
 */
package app.activation

import app.strings.CatalogItem
import app.theme.ColorTheme
import app.theme.ColorThemeState
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import kotlinx.coroutines.flow.update

/**
 * Of the config, only the palette and the special-page entries are read; every other value arrives
 * already resolved by the caller.
 */
internal fun MainViewModel.updateApplicationState(
        status: ApplicationStatus,
        config: ApplicationConfiguration,
        colorTheme: ColorTheme,
        colorThemeTokens: Map<String, Int>,
        footerItems: List<String>,
        watchSectionGroups: List<String>,
        bannerCarousalPlaytime: Int,
        tabBarItem: CatalogItem,
        showMiniPlayerAudio: Boolean,
        showMiniPlayerVideo: Boolean,
        conLevHandler: String,
        videoMetadata: String,
        showInHouseVideoAds: Boolean,
        showImaVideoAds: Boolean,
        firstVideoAssetId: String,
        watchVideoId: String,
    ) {
        // update retries its lambda if another writer changes _mainState at the same time, so the
        // copy block must stay free of side effects.
        _mainState.update { state ->
            state.copy(
                applicationStatus = status,
                colorPalette = config.colorPalette,
                colorThemeState = ColorThemeState(
                    colorTheme = ColorTheme.valueOf(colorTheme.toString()),
                    themeTokens = colorThemeTokens
                ),
                footerItems = footerItems.asSectionDetailsItem(),
                watchSectionItems = watchSectionGroups.asSectionDetailsItem(),
                bannerCarousalPlayTime = bannerCarousalPlaytime.toLong(),
                tabBarItems = tabBarItem,
                showMiniPlayerAudio = showMiniPlayerAudio,
                showGlobalMiniPlayerVideo = showMiniPlayerVideo,
                conLevHandler = conLevHandler,
                videoMetadata = videoMetadata,
                showInHouseVideoAds = showInHouseVideoAds,
                specialPagesEntries = config.specialPagesEntries,
                showImaAds = showImaVideoAds,
                firstVideoMedia = firstVideoAssetId,
                videoAssetId = watchVideoId,
            )
        }
    }
