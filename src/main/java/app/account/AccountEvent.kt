package app.account

/** What the account screen asks of its view model. */
sealed interface AccountEvent

/** Log out. */
object EmptyValue : AccountEvent

/** Delete the user's account. */
object DeleteAccountEvent : AccountEvent

/** Start the three-second countdown. */
object StartCountdownEvent : AccountEvent

/** The account screen's effect once the account is deleted. */
object AccountDeleted
