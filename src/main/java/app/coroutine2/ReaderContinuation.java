/*
 * Resume frame for SuspendReader.read: invokeSuspend records the resumed result, sets the sign bit
 * of label while keeping its lower bits, and calls read again with itself.
 */
package app.coroutine2;

import yc.c_2;

public final class ReaderContinuation extends c_2 {
    public final SuspendReader reader;
    public Object result;
    public int label;

    public ReaderContinuation(SuspendReader reader, c_2 completion) {
        super(completion);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return reader.read(this);
    }
}
