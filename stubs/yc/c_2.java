// Stands in for the R8-renamed kotlin.coroutines.jvm.internal.ContinuationImpl (the base of a suspend function's state machine).
package yc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
