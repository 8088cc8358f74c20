package app.store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The states hand out read-only flows; the store writes through them.
 */
fun <T> StateFlow<T>.asMutable(): MutableStateFlow<T> = this as MutableStateFlow<T>

inline fun <T> MutableStateFlow<T>.update(function: (T) -> T) {
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        if (compareAndSet(prevValue, nextValue)) {
            return
        }
    }
}

/** The flow itself: the player services read a state's flows through `flow` or `state`. */
val <T> StateFlow<T>.flow: StateFlow<T> get() = this

val <T> StateFlow<T>.state: StateFlow<T> get() = this
