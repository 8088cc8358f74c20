/*
 * Holds result and label for FavoritesApi.isSuccessful; each resume stores the value, forces label
 * negative by setting its top bit, and returns whatever isSuccessful(this) yields.
 */
package app.coroutine;

import yc.c_2;

public final class ChannelResumeCContinuation extends c_2 {
    public Object result;
    public int label;
    public final FavoritesApi outer;

    public ChannelResumeCContinuation(FavoritesApi outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.isSuccessful(this);
    }
}
