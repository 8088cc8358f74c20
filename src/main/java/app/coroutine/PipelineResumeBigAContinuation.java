/*
 * Resume hook for pipelineResumeBigA: the result is kept in a public field, label gets bit 31 set,
 * and the method is called with null followed by this continuation.
 */
package app.coroutine;

import yc.c_2;

public final class PipelineResumeBigAContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdBreakManager outer;

    public PipelineResumeBigAContinuation(AdBreakManager outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.pipelineResumeBigA(null, this);
    }
}
