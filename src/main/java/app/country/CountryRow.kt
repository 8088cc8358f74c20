/*
 * Draws one row of the country picker; every row reads and writes the same selected state, so a
 * tap on one row recolours both that row and the row chosen before it.
 */
package app.country

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import theme.AppTypography
import theme.LocalAppColors

/** One row of the country picker: the country's name and dialling code; a tap selects it. */
@Composable
fun CountryRow(country: Country, typography: AppTypography, selected: MutableState<Country?>) {
    val colors = LocalAppColors.current
    // Data-class equality decides this, so another instance with the same code, dialling code and
    // name also counts as selected.
    val isSelected = selected.value == country
    Row(
        Modifier.fillMaxWidth().clickable { selected.value = country }.padding(vertical = 12.dp).testTag("country_row_" + country.code),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        val style = typography.current.value.body1
        // Both texts switch to the accent colour together; otherwise the name and the dialling
        // code take different colours.
        Text(country.name, color = if (isSelected) colors.accent else colors.onBackground, style = style)
        Text(country.phoneCode, color = if (isSelected) colors.accent else colors.textSecondary, style = style)
    }
}
