package steps

/** A step of a checklist was ticked or unticked. */
data class StepEvent(val stepNumber: String, val checked: Boolean)
