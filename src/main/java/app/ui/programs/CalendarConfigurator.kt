package app.ui.programs

import android.widget.CalendarView
import java.time.LocalDate

/**
 * A custom implementation of a function that configures a [CalendarView].
 *
 * This class implements `(CalendarView) -> Unit`, making it possible to be used
 * where a function expecting a lambda for `CalendarView` configuration is needed,
 * while also encapsulating configuration parameters.
 *
 * @param selectedDate The initially selected date in milliseconds since the epoch.
 * @param min The minimum selectable date in milliseconds since the epoch.
 * @param max The maximum selectable date in milliseconds since the epoch.
 * @property onDateSelectedListener A callback function invoked when a date is selected in the calendar.
 * It receives the selected [LocalDate].
 */
class CalendarConfigurator(
    private val selectedDate: Long,
    private val min: Long,
    private val max: Long,
    private val onDateSelectedListener: (LocalDate) -> Unit,
) : (CalendarView) -> Unit {

    /**
     * Invokes the configuration of the provided [CalendarView].
     *
     * This method sets the selected date, minimum date, maximum date, and registers
     * the date change listener for the calendar.
     *
     * @param calendarView The [CalendarView] instance to be configured.
     */
    override fun invoke(calendarView: CalendarView) {
        // The date and both bounds are epoch milliseconds, passed to CalendarView without
        // conversion.
        calendarView.date = selectedDate
        calendarView.minDate = min
        calendarView.maxDate = max
        // CalendarView holds one date-change listener, so each invoke replaces the previous one.
        // Selections arrive as LocalDate.
        calendarView.setOnDateChangeListener(DateChangeListener(onDateSelectedListener))
    }
}
