/*
 * Captures a suspended call to Processor.processString, with the key, value and source saved as
 * fields. On resume it stores the value, sets the label's sign bit and calls processString on the
 * owner, passing itself.
 */
package app.support;

import continuations.ChainContinuation;

public final class StringContinuation extends ChainContinuation {
    public String key;
    public int label;
    public final Processor owner;
    public Processor source;
    public Object value;

    public StringContinuation(Processor processor, ChainContinuation chainContinuation) {
        super(chainContinuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processString(null, this);
    }
}
