// Stands in for the R8-renamed kotlin.coroutines.jvm.internal.SuspendLambda (the base of a suspending lambda).
package yc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
