/*
 * Resumes AdBreakManager.pipelineResumeBigG by storing the result, setting label's top bit, and
 * calling it with null, null, false and this, so its boolean parameter is false.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeBigGContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeBigGContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeBigG(null, null, false, this);
    }
}
