// Stands in for the R8-renamed MutexImpl.CancellableContinuationWithOwner of kotlinx.coroutines (a waiter and the owner it locks for).
package app.cancel

import kotlinx.coroutines.CancellableContinuation

class c_2(@JvmField val a: CancellableContinuation<Unit>, @JvmField val b: Any?)
