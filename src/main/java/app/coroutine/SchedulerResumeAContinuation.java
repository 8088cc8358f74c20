/*
 * Continuation tied to an ApiGatewayService; resuming saves result, sets label's top bit, and
 * calls schedulerResumeA with null, null, an int of 0 and this continuation.
 */
package app.coroutine;

import yc.c_2;

public final class SchedulerResumeAContinuation extends c_2 {
    public Object result;
    public int label;
    public final ApiGatewayService outer;

    public SchedulerResumeAContinuation(ApiGatewayService outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.schedulerResumeA(null, null, 0, this);
    }
}
