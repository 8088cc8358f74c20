/*
 * Holds the suspended locals of a text-decoding coroutine: the builder, the charset and the
 * result. On resume it stores the incoming value, sets the label's sign bit and calls
 * Analytics.process again, passing itself as the continuation.
 */
package app.support;

import analytics.Analytics;

import continuations.ChainContinuation;

import kotlin.coroutines.Continuation;

import java.nio.charset.Charset;

public final class TextDecodeContinuation extends ChainContinuation {
    public StringBuilder builder;
    public Charset charset;
    public Object result;
    public int label;

    public TextDecodeContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Analytics.process(null, null, null, this);
    }
}
