package app.util

import java.time.format.DateTimeFormatter

/** The date formats the screens show dates in. */
object DateFormats {
    /** A day as the date pickers show it: "17 Dec 2026". */
    val display: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy")
}
