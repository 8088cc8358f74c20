/*
 * Two suspending entry points, load and refresh, each taking a Continuation.
 */
package data.loader;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {
    Object load(Continuation continuation);

    Object refresh(Continuation continuation);
}
