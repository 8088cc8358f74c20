package app.account.ui

/** One of the accounts a viewer can pick from: its id and the name it is shown by. */
data class Account(val id: String, val name: String)
