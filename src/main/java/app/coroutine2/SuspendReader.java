package app.coroutine2;

import kotlin.coroutines.Continuation;

/**
 * Something whose read suspends; ReaderContinuation resumes it.
 */
public interface SuspendReader {
    Object read(Continuation<Object> continuation);
}
