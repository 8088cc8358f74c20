package app.accountstate

import androidx.lifecycle.ViewModel
import app.continuation.AccountHelper

/** The account state screen's view model, over two account helpers (kinds 7 and 0). Nothing calls its members yet: it holds its arguments and does nothing more. */
class AccountStateViewModel(
    val accountHelper: AccountHelper,
    val secondaryAccountHelper: AccountHelper,
) : ViewModel()
