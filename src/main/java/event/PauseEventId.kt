package event

/**
 * Emitted each time an ad joins the schedule; ids count up from 1.
 */
data class PauseEventId(val id: Int)
