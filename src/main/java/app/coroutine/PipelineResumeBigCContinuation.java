/*
 * Continuation for pipelineResumeBigC, which takes two leading arguments; on resume it fills
 * result, sets label's top bit, passes null for both, and returns that call's value.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeBigCContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeBigCContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeBigC(null, null, this);
    }
}
