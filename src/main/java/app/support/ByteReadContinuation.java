/*
 * Holds the suspended locals of a byte-reading coroutine: the channel, the header source and the
 * result. On resume it stores the incoming value, sets the label's sign bit and calls Dimens.read
 * again, passing itself as the continuation.
 */
package app.support;

import headers.HeaderSource;

import io.ktor.utils.io.u_2;

import continuations.ChainContinuation;

import kotlin.coroutines.Continuation;
import runtime.Dimens;

public final class ByteReadContinuation extends ChainContinuation {
    public u_2 channel;
    public Object result;
    public HeaderSource source;
    public int label;

    public ByteReadContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Dimens.read(null, null, this);
    }
}
