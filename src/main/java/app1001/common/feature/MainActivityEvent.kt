package app1001.common.feature

/** What the main activity's UI reports to its view model. */
interface MainActivityEvent {
    /** The startup failed and the user asks to try again. */
    object Retry : MainActivityEvent

    /** The UI is composed and can take navigation (the graph is set). */
    object ContentReady : MainActivityEvent

    /** The user chose a tab of the main scaffold, by its route. */
    data class TabSelected(val route: String) : MainActivityEvent

    /** The grace-period notice was closed: it shows no more for that period. */
    object GracePeriodNoticeClosed : MainActivityEvent

    /** A dialog of the main screen was closed. */
    object DialogDismissed : MainActivityEvent

    /** An action of a main-screen dialog (internet provider, family mode), as the dialog reports it. */
    data class DialogAction(val action: Any) : MainActivityEvent

    /** The application status view's action on [status]: retry, update, or go on past an optional update. */
    data class StatusAction(val status: Any) : MainActivityEvent

    /** The on-boarding of a first start was shown. */
    object OnboardingShown : MainActivityEvent
}
