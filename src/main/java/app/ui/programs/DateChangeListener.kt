package app.ui.programs

import android.widget.CalendarView
import java.time.LocalDate

/**
 * Implements [CalendarView.OnDateChangeListener] to react to user date selection.
 *
 * This listener notifies the provided [onDateSelected] callback when a date is selected in the [CalendarView].
 * The months are indexed 0..11.
 *
 * @param onDateSelected A lambda function that takes a [LocalDate] object
 * when a date change occurs in the calendar.
 */
class DateChangeListener(private val onDateSelected: (LocalDate) -> Unit) : CalendarView.OnDateChangeListener {

    /**
     * Called when the selected day of the [CalendarView] changes.
     *
     * @param calendarView The [CalendarView] whose selected day changed.
     * @param year The new selected year.
     * @param month The new selected month (0-11, where 0 is January).
     * @param dayOfMonth The new selected day of the month.
     */
    override fun onSelectedDayChange(calendarView: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        // CalendarView months are 0-based and LocalDate months are 1-based, so March arrives as 2
        // and becomes 3. LocalDate.of throws DateTimeException for impossible dates.
        val selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
        // Called on every selection change; repeated dates are not filtered.
        onDateSelected.invoke(selectedDate)
    }
}
