/*
 * Holds result, label and the outer AdBreakManager; invokeSuspend records the result, switches on
 * label's top bit, and returns pipelineResumeN given this continuation as its argument.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeNContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeNContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeN(this);
    }
}
