/*
 * Resumes ApiGatewayService.schedulerResumeB, which has four object parameters before the
 * continuation: all four receive null, result is saved first, and label's sign bit is set.
 */
package app.coroutine;

import yc.c_2;

public final class SchedulerResumeBContinuation extends c_2 {
    public Object result;
    public int label;
    public final ApiGatewayService outer;

    public SchedulerResumeBContinuation(ApiGatewayService outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.schedulerResumeB(null, null, null, null, this);
    }
}
