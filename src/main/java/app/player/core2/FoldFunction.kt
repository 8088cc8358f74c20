/*
 * Implements a two-argument function whose behaviour is picked by kind. Kind 0 ignores its label
 * and returns the list unchanged. Kind 1 joins elements into a comma-separated string. Any other
 * kind adds an element to a coroutine context so that the continuation interceptor ends up
 * outermost.
 */
package app.player.core2

import contexts.JoinedContext
import kotlin.jvm.functions.Function2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import media.Label

internal class FoldFunction(private val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> {
                p1 as Label
                p2 as List<*>
                p2
            }
            1 -> {
                p1 as String
                p2 as Element
                // An empty accumulator takes the element's text alone, and later elements follow a
                // comma. For example, "" then A gives "A", and adding B gives "A, B".
                if (p1.isEmpty()) p2.toString() else "$p1, $p2"
            }
            else -> {
                p2 as Element
                // Any element already under this key is dropped first, so the new element replaces
                // it rather than appearing twice.
                val remaining = (p1 as CoroutineContext).minusKey(p2.key)
                when {
                    // If nothing else is left, the new element alone is the whole context.
                    remaining === EmptyCoroutineContext -> p2
                    else -> {
                        // With no interceptor present, the new element is joined in front of what
                        // remains.
                        val interceptor = remaining[ContinuationInterceptor]
                        if (interceptor == null) {
                            JoinedContext(p2, remaining)
                        }
                        else {
                            // The interceptor is taken out of the rest and wrapped outermost, so
                            // it always sits at the top of the joined result.
                            val rest = remaining.minusKey(ContinuationInterceptor)
                            when {
                                rest === EmptyCoroutineContext -> JoinedContext(
                                    interceptor,
                                    p2
                                )
                                else -> JoinedContext(
                                    interceptor,
                                    JoinedContext(
                                        p2,
                                        rest
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
