package keymatch

import player.factories.Key
import player.factories.KeyQuery

/** Whether this key belongs to the account that [query] asks for. */
fun Key.accountMatches(query: KeyQuery): Boolean = accountId == query.accountId
