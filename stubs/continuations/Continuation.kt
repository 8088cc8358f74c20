// Stands in for kotlin.coroutines.Continuation under the invented name "continuations.Continuation".
package continuations

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
