/*
 * Keeps state for AdBreakManager.pipelineResumeBigH: the incoming result goes into result, label
 * has Integer.MIN_VALUE OR-ed in (0 becomes -2147483648), then pipelineResumeBigH(null, this)
 * runs.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeBigHContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeBigHContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeBigH(null, this);
    }
}
