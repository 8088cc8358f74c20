package util

import app.coroutines.createChildScope
import coroutines.ScopeProvider
import kotlinx.coroutines.CoroutineScope

/** A scope inside the player scope: cancelling it leaves the player scope running. */
fun ScopeProvider.childScope(name: String?): CoroutineScope = createChildScope(this, name)
