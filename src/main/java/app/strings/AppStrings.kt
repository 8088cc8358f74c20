package app.strings

import context.AppContext

/**
 * Holds the map used to override Strings
 */
class AppStrings constructor(private val appContext: AppContext) {

    /**
     * Map of id Strings to values
     */
    var stringOverrides: Map<String, String> = emptyMap()

    private val printfPattern = Regex("%[dsf]")
    private val printfDollarPattern = Regex("%.\\$[dsf]")
    /**
     * Non-greedy, so "{{a}} {{b}}" gives two matches, named a and b.
     */
    private val placeholderPattern = Regex("\\{\\{(.*?)\\}\\}")

}
