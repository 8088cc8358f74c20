package app.seasons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Season

/** The season pieces of a show's page. */
object SeasonComponents {
    /** One chip per season of [seasons], [season] selected; a tap on another sends it to [onSeasonClick]. */
    @Composable
    fun seasonPicker(season: Season, seasons: List<Season>, onSeasonClick: (Season) -> Unit) {
        Row(Modifier.padding(horizontal = 16.dp).testTag("season_picker"), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            seasons.forEach { item ->
                FilterChip(
                    selected = item.id == season.id,
                    onClick = { if (item.id != season.id) onSeasonClick(item) },
                    label = { Text(stringResource(app.R.string.season, item.seasonNumber.toString())) }
                )
            }
        }
    }
}
