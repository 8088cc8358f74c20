package epgactions

import appgraph.EpgDateController

/** The date picker's selection callback ([kind] 7 of the merged lambdas): hands the date to [controller]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun EpgDateSelectionLambda(controller: EpgDateController, kind: Int): (Any?) -> Unit = controller::onDateSelected
