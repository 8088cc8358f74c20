/*
 * Stores resume input in result, flags label with bit 31 so a label of 5 reads -2147483643, and
 * returns AdBreakManager.pipelineResumeF called with null and this.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeFContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeFContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeF(null, this);
    }
}
