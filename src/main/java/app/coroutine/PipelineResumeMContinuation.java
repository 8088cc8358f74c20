/*
 * For pipelineResumeM, which takes two values ahead of the continuation: resuming stores result,
 * ORs Integer.MIN_VALUE into label, and passes null, null and this.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeMContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeMContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeM(null, null, this);
    }
}
