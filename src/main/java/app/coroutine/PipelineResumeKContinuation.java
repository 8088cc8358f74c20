/*
 * Resume holder for pipelineResumeK: stores the incoming value in result, ORs Integer.MIN_VALUE
 * into label, and calls pipelineResumeK with a null first argument and this.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeKContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeKContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeK(null, this);
    }
}
