package app.ui.programs

import java.text.SimpleDateFormat
import java.util.Locale

/** The time of day of the program guide's times (epoch milliseconds), hours and minutes. */
val timeFormatyyyyt = SimpleDateFormat("H:mm", Locale.ROOT)
