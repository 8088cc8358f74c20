/*
 * On resume, keeps the result, turns on the top bit of label, and returns
 * AdBreakManager.pipelineResumeLAlt invoked with null for its first parameter and this
 * continuation.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeLAltContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeLAltContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeLAlt(null, this);
    }
}
