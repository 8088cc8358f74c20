/*
 * Resume state for pipelineResumeI, which takes two leading arguments; invokeSuspend fills result,
 * makes label negative via its sign bit, and passes null, null and this.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeIContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeIContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeI(null, null, this);
    }
}
