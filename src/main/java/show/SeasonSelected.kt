package show

import app1001.common.domain.model.Season

/** The user picked [season] of a show. */
data class SeasonSelected(val season: Season)
