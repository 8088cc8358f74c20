package status

/** A status message shown in a banner. */
data class StatusModel(val message: String = "")
