package app.logging

import timber.log.Timber

/** Log output of debuggable builds: Timber's debug tree, tagged with the calling class. */
class DebugLogTree : Timber.DebugTree()
