package scope

import coroutines.ScopeProvider

/** A source's coroutine scope. */
interface SourceScopeProvider : ScopeProvider
