// Stands in for kotlinx.coroutines launch (through the coroutines.CoroutineLauncher stand-in) under the name "app.coroutines.CoroutineLauncher".

package app.coroutines

internal typealias CoroutineLauncher = coroutines.CoroutineLauncher
