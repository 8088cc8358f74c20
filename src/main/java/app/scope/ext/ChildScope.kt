package app.scope.ext

import app.coroutines.createChildScope
import app.scope.AppCoroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * A scope inside this one, as [createChildScope] makes it.
 */
fun AppCoroutineScope.childScope(name: String?): CoroutineScope = createChildScope(this, name)
