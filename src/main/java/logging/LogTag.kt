package logging

/** A named tag that log lines are grouped under. */
data class LogTag(val name: String)
