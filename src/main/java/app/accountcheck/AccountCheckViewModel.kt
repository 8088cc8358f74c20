package app.accountcheck

import androidx.lifecycle.ViewModel
import app.continuation.AccountHelper
import app.continuation.AccountOperations

/** The account check screen's view model, over an account helper (kind 2) and the account state operations. Nothing calls its members yet: it holds its arguments and does nothing more. */
class AccountCheckViewModel(
    val accountHelper: AccountHelper,
    val accountStateOperations: AccountOperations,
) : ViewModel()
