// Stands in for R8's "fe.X_2" (kotlinx.coroutines StateFlow): the state flow a download list is kept in.
package fe

import kotlinx.coroutines.flow.StateFlow

typealias X_2<T> = StateFlow<T>
