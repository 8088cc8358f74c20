package app.strings

import context.AppContext

/**
 * Holds the map used to override Strings
 */
class AppStrings constructor(val appContext: AppContext) {

    /**
     * Map of id Strings to values
     */
    var stringOverrides: Map<String, String> = emptyMap()

    val printfPattern = Regex("%[dsf]")
    val printfDollarPattern = Regex("%.\\$[dsf]")
    /**
     * Non-greedy, so "{{a}} {{b}}" gives two matches, named a and b.
     */
    val placeholderPattern = Regex("\\{\\{(.*?)\\}\\}")

}
