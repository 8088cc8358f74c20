/*
 * Besides result, label and the final outer reference, carries a writable owner field of type
 * AdBreakManager; resuming saves the result, sets label's top bit, and returns
 * pipelineResumeIAlt(this).
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeIAltContinuation extends c_2 {
    public Object result;
    public int label;
    public AdBreakManager owner;
    public final AdBreakManager outer;

    public PipelineResumeIAltContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeIAlt(this);
    }
}
