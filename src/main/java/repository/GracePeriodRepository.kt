package repository

import app.account.AccountRepository
import datasource.UserAuthDataSource

/**
 * The account repository together with the user's grace-period alert flags in [preferences].
 */
class GracePeriodRepository(
    val preferences: UserAuthDataSource,
    accountRepository: AccountRepository,
) : AccountRepository by accountRepository
