/*
 * Stores each resumed result, ORs Integer.MIN_VALUE into label so only bit 31 changes, and returns
 * ApiGatewayService.schedulerResumeC invoked with null and this.
 */
package app.coroutine;

import yc.c_2;

public final class SchedulerResumeCContinuation extends c_2 {
    public Object result;
    public int label;
    public final ApiGatewayService outer;

    public SchedulerResumeCContinuation(ApiGatewayService outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.schedulerResumeC(null, this);
    }
}
