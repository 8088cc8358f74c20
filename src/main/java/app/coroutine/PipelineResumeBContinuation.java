/*
 * Carries result and label across a suspension of AdBreakManager.pipelineResumeB; resuming records
 * the result, sets label's sign bit without touching lower bits, and delegates to
 * pipelineResumeB(this).
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeBContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeBContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeB(this);
    }
}
