/*
 * Resume path for pipelineResumeBigF, a method with two object parameters before the continuation:
 * both get null, result is saved first, and label's bit 31 is switched on.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeBigFContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeBigFContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeBigF(null, null, this);
    }
}
