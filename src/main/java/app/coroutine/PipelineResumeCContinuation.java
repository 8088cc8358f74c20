/*
 * Continuation whose resume stores its argument, sets the highest bit of label leaving the rest
 * intact, and returns pipelineResumeC from the outer AdBreakManager with a null first argument.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeCContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeCContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeC(null, this);
    }
}
