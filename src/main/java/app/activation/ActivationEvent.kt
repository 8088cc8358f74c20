package app.activation

/** What the main screen's header, dialogs and offers report to the screen that handles them. */
interface ActivationEvent {
    /** The user was sent to the internet provider's page to subscribe there. */
    object Redirected : ActivationEvent

    /** The user took the offer; the subscription page opens. */
    object Started : ActivationEvent

    /** The dialog's action is done; the dialog closes. */
    object Done : ActivationEvent
}
