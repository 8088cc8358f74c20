/*
 * Shows the program guide's day picker as a close button above a calendar. The view state's dates
 * are turned into UTC epoch milliseconds for the calendar, and a picked day goes back to the view
 * model before the panel closes.
 */
package app.ui.date

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.di.factory.MultiTargetEventAdapter
import app.epg.programlist.ProgramListViewModel
import app.epg.programlist.ProgramListViewState
import app.epg.programlist.SelectDate
import app.ui.programs.CalendarScreenContent
import app.ui.theme.AppSurface
import app1001.ui.util.toEpochMillisUtc

/**
 * The program guide's day picker: a close button over a calendar of the guide's days, on the
 * selected day. A day picked goes to [viewModel] as [SelectDate] and closes the panel.
 */
@Composable
fun DatePickerPanel(viewModel: ProgramListViewModel, viewState: ProgramListViewState, onDismiss: () -> Unit) {
    // The adapter is remembered per view model, so recomposition reuses it and it is rebuilt only
    // when a different view model arrives.
    val onAction = remember(viewModel) { MultiTargetEventAdapter(viewModel, 2) }
    AppSurface {
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The close button sits at the end of a full-width box, so it keeps to the far
                // edge above the calendar.
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            // The selected day and the guide's first day are both taken at midnight, so the lower
            // bound covers the whole first day. The end day is converted as it stands. The picked
            // date is sent to the view model before onDismiss runs, so the selection is already on
            // its way when the panel leaves the composition.
            CalendarScreenContent(
                selectedDate = viewState.selectedDate.atStartOfDay().toEpochMillisUtc(),
                min = viewState.epgStartDay.toLocalDate().atStartOfDay().toEpochMillisUtc(),
                max = viewState.epgEndDay.toEpochMillisUtc(),
                onDateChange = { date ->
                    onAction(SelectDate(date))
                    onDismiss()
                },
            )
        }
    }
}
