package epgstate

import java.time.LocalDate
import java.time.LocalDateTime

/** The EPG's dates: the day shown, the last day of the range shown and the last day the guide holds. */
data class EpgState(
    val startDate: LocalDate,
    val endDate: LocalDateTime,
    val epgEndDay: LocalDateTime,
)
