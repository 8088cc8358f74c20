/*
 * Captures a suspended call to Processor.processSecond, with the key, value and source saved as
 * fields. On resume it stores the value, sets the label's sign bit and calls processSecond on the
 * owner, passing itself.
 */
package app.support;

import continuations.ChainContinuation;

public final class SecondStringContinuation extends ChainContinuation {
    public String key;
    public int label;
    public final Processor owner;
    public Processor source;
    public Object value;

    public SecondStringContinuation(Processor processor, ChainContinuation chainContinuation) {
        super(chainContinuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processSecond(null, this);
    }
}
