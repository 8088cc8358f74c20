/*
 * Resume path for pipelineResumeOAlt: the argument lands in result, label gains its highest bit,
 * and the method is called with null ahead of this continuation.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeOAltContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeOAltContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeOAlt(null, this);
    }
}
