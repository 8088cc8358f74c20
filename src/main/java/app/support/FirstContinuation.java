/*
 * Captures a suspended call to Processor.process. On resume it records the input, flags the label
 * and calls process again on the owning processor, passing itself so the call continues from its
 * saved state.
 */
package app.support;

import continuations.ChainContinuation;

public final class FirstContinuation extends ChainContinuation {
    public Object input;
    public int label;
    public final Processor owner;
    public Processor source;

    public FirstContinuation(Processor processor, ChainContinuation chainContinuation) {
        super(chainContinuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
