package app.accountlink

import androidx.lifecycle.ViewModel
import app.continuation.AccountHelper
import app.continuation.AccountOperations
import app.continuation.ConfigurationProvider

/** The account link screen's view model: the account entry's three plus a second account helper. Nothing calls its members yet: it holds its arguments and does nothing more. */
class AccountLinkViewModel(
    val accountHelper: AccountHelper,
    val accountStateOperations: AccountOperations,
    val configurationProvider: ConfigurationProvider,
    val secondaryAccountHelper: AccountHelper,
) : ViewModel()
