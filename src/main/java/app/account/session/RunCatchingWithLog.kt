package app.account.session

import timber.log.Timber

/** Runs [block]; a failure is logged (tag runCatchingWithLog) and returned as the result. */
internal inline fun <T> runCatchingWithLog(block: () -> T): Result<T> =
    runCatching(block).onFailure { Timber.tag("runCatchingWithLog").e(it, "Error: %s", it.message) }
