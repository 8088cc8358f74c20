package app1001.ui.util

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import timber.log.Timber

fun LocalDateTime.isBetween(startDate: LocalDateTime, endDate: LocalDateTime): Boolean {
    // Both ends are exclusive, so a time equal to either date is not between them.
    return this.isAfter(startDate) && this.isBefore(endDate)
}

fun LocalDateTime.daysBetween(endDate: LocalDateTime): Int {
    val between: Duration = Duration.between(this, endDate)
    // Whole 24-hour periods are counted, not calendar days. For example, 47 hours gives 1, and
    // 23:00 to 01:00 the next day gives 0.
    val days = (between.toHours() / 24).toInt()
    return if (days < 0) 0 else days
}

fun String.parseUtcDateTime(): LocalDateTime? {
    return try {
        // Instant.parse needs an ISO-8601 instant with a zone designator. Any string it rejects is
        // logged and yields null instead of throwing.
        Instant.parse(this).atZone(ZoneId.of("UTC")).toLocalDateTime()
    } catch (e: Exception) {
        Timber.d(e)
        null
    }
}
