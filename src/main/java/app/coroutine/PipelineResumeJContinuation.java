/*
 * Records resumed values for pipelineResumeJ, sets bit 31 of label so a label of 2 reads
 * -2147483646, then returns pipelineResumeJ with null and this.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeJContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeJContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeJ(null, this);
    }
}
