// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (the base of a suspend function's state machine) under the invented name "continuations.ChainContinuation".
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ChainContinuation extends ContinuationImpl {
    public ChainContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
