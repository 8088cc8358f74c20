package app.page

import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Page

/**
 * The show details screen's state: the show's programs and episodes with the user's progress, the
 * season and episode selected, the tabs to show, and whether it loads, failed or is offline.
 */
data class ContentDetailsState(
    /** The page the screen was opened from. */
    val page: Page = Page.EMPTY,
    val show: Show = Show(""),
    /** The season shown and the episode picked in it. */
    val season: Season = Season(""),
    val episode: Episode? = null,
    val isRefreshing: Boolean = false,
    /** Where the show plays when an outside provider plays it. */
    val externalUrl: String? = null,
    val isLoading: Boolean = false,
    val isDetailsInfoFetched: Boolean = false,
    val showError: Boolean = false,
    val isPlayerSupported: Boolean = false,
    val isServiceAvailable: Boolean = true,
    val showNoConnection: Boolean = false,
    /** The show with its programs, as the schedule combines them. */
    val programs: Any? = null,
    val hiddenContentIds: List<String> = emptyList(),
    /** The show's episodes that the user watched. */
    val showEpisodes: List<Episode> = emptyList(),
    val selectedEpisode: Episode? = null,
    val lastSelectedId: String? = null,
    val selectedSeason: Season = Season(""),
    val seasonEpisodes: List<Episode> = emptyList(),
    /** The episode whose page led to the show, when one did. */
    val sourceEpisode: Episode? = null,
    val detailsTabs: List<ContentDetailsTabType> = emptyList(),
    /** A trailer exists next to the recommendations tab. */
    val hasRelatedContent: Boolean = false,
    val ispNames: List<String> = emptyList(),
    /** The page is laid out for a narrow screen. */
    val isCompact: Boolean = false,
    /** Counts the viewer's refreshes; each one runs the page's effects again. */
    val refreshKey: Int = 0,
) {
    /** The tabs the page shows. */
    val tabs: List<ContentDetailsTabType> get() = detailsTabs

    /** The show is among the viewer's favourites. */
    val isFavorite: Boolean get() = show.isFavorite

    /** What a provider's page opens the show by: the show's address there. */
    val contentKey: String? get() = externalUrl

    companion object {
        val Initial = ContentDetailsState()
    }
}
