/*
 * Models a coroutine context as a chain of nodes, each holding one element and the context to its
 * left. Lookups walk the chain from the newest node leftward, folds visit the oldest element
 * first, and key removal rebuilds only the nodes above the removed element.
 */
package contexts

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context of one element on top of the context [left]: the shape that adding contexts
 * builds, with the dispatcher kept outermost.
 */
class JoinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext,
) : CoroutineContext {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Loops instead of recursing, so a deep chain costs no stack; the first node whose element
        // answers the key wins.
        var current = this
        while (true) {
            current.element[key]?.let { return it }
            val next = current.left
            if (next is JoinedContext) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folding the left side first hands the operation the elements from oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A matching element here is dropped by returning the left side alone.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left side keeps this very node, and an emptied left side leaves just
            // the element.
            newLeft === left -> this
            newLeft === kotlin.coroutines.EmptyCoroutineContext -> element
            else -> JoinedContext(element, newLeft)
        }
    }

    /**
     * Compares the two chains as sets of elements, so their order does not matter.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is JoinedContext && fold(emptySet<CoroutineContext.Element>()) { set, e -> set + e } ==
            other.fold(emptySet<CoroutineContext.Element>()) { set, e -> set + e }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
}
