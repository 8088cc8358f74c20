/*
 * Holds the Compose pieces the graph's screens call: screen-view tracking and the EPG date picker.
 * The overloads that take a Composer and a changed mask run the @Composable versions through
 * composeIn, for callers that pass the composer explicitly. The date picker lists one button per
 * day and reports a pick before closing.
 */
package screencommon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.base.TrackScreenView
import java.time.LocalDate
import lowered.composeIn

/** Reports the screen [screenName] of [screenClass] as viewed: app.base's TrackScreenView in the form the graph's screens call it. */
@Suppress("FunctionName")
fun MessageText(screenName: String, screenClass: String, composer: Composer, changed: Int) =
    composeIn(composer, changed) { TrackScreenView(screenName, screenClass) }

/** The EPG's date picker: each day from [startDate] to the earlier of [endDate] and [epgEndDay]; a pick goes to [onDateSelected]. */
@JvmName("SubMenuPresenterComposable")
@Composable
fun SubMenuPresenter(
    startDate: LocalDate,
    endDate: LocalDate,
    epgEndDay: LocalDate,
    onDateSelected: (Any?) -> Unit,
    onDismiss: () -> Unit,
) {
    // If startDate is after this day, the loop below never runs and the dialog shows no days. For
    // example, start the 1st, end the 10th and epgEndDay the 3rd gives the 1st, 2nd and 3rd.
    val last = minOf(endDate, epgEndDay)
    // A tap outside the dialog and the cancel button both call onDismiss without a pick.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        text = {
            Column(Modifier.padding(8.dp).testTag("epg_date_picker"), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                var day = startDate
                // The bound is inclusive: the loop stops only once day is after last.
                while (!day.isAfter(last)) {
                    // The click lambda captures this val, so each button reports its own day
                    // rather than the var's final value.
                    val picked = day
                    // The pick is reported before the dialog is dismissed.
                    TextButton({ onDateSelected(picked); onDismiss() }) { Text(picked.toString()) }
                    day = day.plusDays(1)
                }
            }
        },
    )
}

/**
 * The compiled-form entry for SubMenuPresenter, taking the composer and changed flags explicitly.
 */
@Suppress("FunctionName")
fun SubMenuPresenter(
    startDate: LocalDate, endDate: LocalDate, epgEndDay: LocalDate, onDateSelected: (Any?) -> Unit, onDismiss: () -> Unit,
    composer: Composer, changed: Int,
) = composeIn(composer, changed) { SubMenuPresenter(startDate, endDate, epgEndDay, onDateSelected, onDismiss) }
