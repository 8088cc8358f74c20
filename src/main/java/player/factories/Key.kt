package player.factories

/** A key that entries are kept under: the account they belong to. */
data class Key(val accountId: String)

/** Asks for the entries of one account. */
data class KeyQuery(val accountId: String)
