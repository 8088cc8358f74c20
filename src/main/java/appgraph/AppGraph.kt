package appgraph

/**
 * What the graph hands the downloads and EPG screens to move on with: AppNavGraph's mediaControls,
 * which ContentLayout gives as NavArgumentConfigurer.instance.
 */
typealias ContentNavigator = app.entitlement.NavArgumentConfigurer

/** The activity's component as the category screen reaches it (through its entry point). */
typealias ActivityComponent = di.ActivityComponentImpl

/** Takes the date the user picks in the EPG's date picker. */
fun interface EpgDateController {
    fun onDateSelected(date: Any?)
}
