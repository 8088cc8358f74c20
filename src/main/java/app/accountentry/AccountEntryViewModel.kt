package app.accountentry

import androidx.lifecycle.ViewModel
import app.continuation.AccountHelper
import app.continuation.AccountOperations
import app.continuation.ConfigurationProvider

/** The account entry screen's view model, over an account helper (kind 5), the account state operations and the configuration. Nothing calls its members yet: it holds its arguments and does nothing more. */
class AccountEntryViewModel(
    val accountHelper: AccountHelper,
    val accountStateOperations: AccountOperations,
    val configurationProvider: ConfigurationProvider,
) : ViewModel()
