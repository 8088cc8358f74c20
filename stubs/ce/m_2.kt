// Stands in for R8's "ce.m_2" (kotlinx.coroutines CancellableContinuation as the Recomposer resumes it): resumeWith takes the value itself, Result being inline.
package ce

import kotlinx.coroutines.CancellableContinuation

class m_2(private val continuation: CancellableContinuation<Any?>) {
    fun resumeWith(value: Any?) = continuation.resumeWith(Result.success(value))
}
