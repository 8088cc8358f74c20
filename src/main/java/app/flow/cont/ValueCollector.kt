package app.flow.cont

import kotlinx.coroutines.flow.FlowCollector

/** Collects a flow's values; a suspended emit resumes through its frame (app.home.EmitContinuation). */
fun interface ValueCollector : FlowCollector<Any?>
