package app1001.common.feature.contentdetail.show

import app1001.common.domain.model.Season

/** What the show's page asks of its view model (the page's download and trailer events are in app.page). */
interface ShowDetailEvent {
    /** The viewer picked [season] in the season picker. */
    data class SeasonSelected(val season: Season) : ShowDetailEvent

    /** The page is to be read again (pull to refresh). */
    data object Refresh : ShowDetailEvent

    /** The viewer allows downloads over mobile data. */
    data object AllowDownloadOnMobileData : ShowDetailEvent
}
