/*
 * For pipelineResumeE, which takes two values before the continuation; each resume records result,
 * turns on label's top bit, and passes null twice ahead of this.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeEContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeEContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeE(null, null, this);
    }
}
