/*
 * Forwards the selected date, its min and max bounds, and the change callback positionally to
 * embedView.
 */
package app.ui.programs

import androidx.compose.runtime.Composable
import app.ui.date.embedView
import java.time.LocalDate

@Composable
fun CalendarScreenContent(
    selectedDate: Long,
    min: Long,
    max: Long,
    onDateChange: (LocalDate) -> Unit,
) {
    embedView(
        selectedDate, min, max, onDateChange
    )
}
