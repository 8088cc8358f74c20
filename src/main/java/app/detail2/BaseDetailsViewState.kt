/*
 * Immutable snapshot of a detail screen's sign-in flag, ISP names and restart click.
 */
package app.detail2

data class BaseDetailsViewState(
    val isLoggedIn: Boolean,
    val ispNamesList: List<String>,
    val restartClicked: Boolean = false,
) {
    companion object {
        /**
         * Starting value: signed out, no ISPs, restartClicked left at its false default.
         */
        val EMPTY = BaseDetailsViewState(
            ispNamesList = listOf(),
            isLoggedIn = false,
        )
    }
}
