package app.ui.date

import android.widget.CalendarView
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppSurface
import app1001.ui.util.toEpochMillisUtc
import java.time.LocalDate

/**
 * The date picker dialog's body: a calendar on [selectedDate] from [minDate] to [weekEnd] (the
 * calendar's own bounds where one is null); a day picked goes to [onDateSelected]; a cancel button
 * calls [onDismiss].
 */
@Composable
fun DatePickerContent(
    selectedDate: LocalDate,
    weekEnd: LocalDate?,
    minDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
) {
    AppSurface {
        Column(horizontalAlignment = Alignment.End) {
            embedView(
                selectedDate.atStartOfDay().toEpochMillisUtc(),
                (minDate ?: CALENDAR_FIRST_DAY).atStartOfDay().toEpochMillisUtc(),
                (weekEnd ?: CALENDAR_LAST_DAY).atStartOfDay().toEpochMillisUtc(),
                onDateSelected,
            )
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        }
    }
}

/** A [CalendarView]'s default bounds. */
private val CALENDAR_FIRST_DAY: LocalDate = LocalDate.of(1900, 1, 1)
private val CALENDAR_LAST_DAY: LocalDate = LocalDate.of(2100, 12, 31)
