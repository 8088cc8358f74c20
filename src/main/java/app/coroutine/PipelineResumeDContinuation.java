/*
 * Saves the resumed value and sets label's sign bit, then returns the result of the outer
 * AdBreakManager's pipelineResumeD given only this continuation object as its argument.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeDContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeDContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeD(this);
    }
}
