package scope

import coroutines.ScopeProvider

/** The player's coroutine scope. */
interface PlayerScopeProvider : ScopeProvider
