// Stands in for the R8-renamed androidx.core.os.asOutcomeReceiver (a continuation as a platform OutcomeReceiver).
package y1

import android.os.OutcomeReceiver
import androidx.core.os.asOutcomeReceiver
import kotlin.coroutines.Continuation

fun <R, E : Throwable> h_2(continuation: Continuation<R>): OutcomeReceiver<R, E> = continuation.asOutcomeReceiver()
