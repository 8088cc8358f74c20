package coroutines

import app.coroutines.createChildScope
import kotlinx.coroutines.CoroutineScope

/** A scope of its own inside [parent], named [name] when given. */
fun createScope(parent: CoroutineScope, name: String?): CoroutineScope = createChildScope(parent, name)
