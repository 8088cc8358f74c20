package app.accountoverview

import androidx.lifecycle.ViewModel
import app.continuation.AccountHelper
import app.continuation.AccountOperations

/** The account overview screen's view model, over two account helpers (kinds 7 and 0) and the account operations. Nothing calls its members yet: it holds its arguments and does nothing more. */
class AccountOverviewViewModel(
    val accountHelper: AccountHelper,
    val secondaryAccountHelper: AccountHelper,
    val accountOperations: AccountOperations,
) : ViewModel()
