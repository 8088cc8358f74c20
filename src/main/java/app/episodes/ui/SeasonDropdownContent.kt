/*
 * Renders the season picker inside an exposed dropdown box: a disabled, read-only text field shows
 * the current season with an arrow icon, and a menu lists every season as a clickable row. The
 * shared selectedState flag drives both the arrow and the menu's expansion. Dismissing the menu or
 * tapping a row sets the flag to false, and tapping also reports that season through
 * onSeasonSelected. The label and the highlight follow only the season argument, so they change
 * only when the caller passes the chosen season back in.
 */
package app.episodes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import theme.LocalAppColors
import app.ui.components.IconActionButton
import theme.AppTheme
import app1001.common.domain.model.Season

/**
 * Content of the season picker: a read-only text field showing the current season
 * and a dropdown menu listing all seasons.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedDropdownMenuBoxScope.SeasonDropdownContent(
    seasons: List<Season>,
    season: Season,
    onSeasonSelected: (Season) -> Unit,
    selectedState: MutableState<Boolean>,
) {
    // 1. UI Constants
    val modifier = Modifier
        .fillMaxWidth()
        .padding(4.dp)
    // The label is the season's number, as the show page's season tabs show it.
    val labelText = stringResource(R.string.season, season.seasonNumber)
    // The label and the trailing arrow share this color so both draw alike.
    val textColor = AppTheme.colors.onSurface

    // 2. Trigger
    TextField(
        value = labelText,
        onValueChange = {},
        modifier = modifier,
        enabled = false,
        readOnly = true,
        textStyle = AppTheme.typography.body.medium,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = selectedState.value) },
        colors = ExposedDropdownMenuDefaults.textFieldColors(
            textColor = textColor,
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            trailingIconColor = textColor,
        ),
    )

    // 3. Menu Items
    ExposedDropdownMenu(
        expanded = selectedState.value,
        onDismissRequest = { selectedState.value = false },
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface, RoundedCornerShape(16)),
    ) {
        for (item in seasons) {
            // Rows are matched by id, not by object identity; for example, if season.id equals the
            // second row's id, only that row is highlighted.
            val setSelected = item.id == season.id
            var itemModifier = Modifier
                .fillMaxWidth()

            // The currently selected season gets a highlighted background
            if (setSelected) {
                val selectedBackground = LocalAppColors.current.selected
                itemModifier = itemModifier
                    .background(selectedBackground, RectangleShape)
            }

            // The season is reported first and the menu is collapsed after it, so one tap both
            // selects and closes.
            IconActionButton(
                onClick = {
                    onSeasonSelected(item)
                    selectedState.value = false
                },
                modifier = itemModifier,
                enabled = true,
            ) {
                // Rows show each season's title, while the closed field shows the numbered label,
                // so the two texts can differ.
                Text(text = item.title)
            }
        }
    }

    // Keyed on the expansion flag, so Compose cancels and relaunches ExpandedStateEffect each time
    // the menu opens or closes.
    LaunchedEffect(selectedState.value, ExpandedStateEffect(selectedState))
}
