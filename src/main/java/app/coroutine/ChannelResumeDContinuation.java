/*
 * Resumption state for FavoritesApi.removeFavorite: a resume saves the result, sets label's sign
 * bit (for example 1 becomes -2147483647), and calls removeFavorite with null and this.
 */
package app.coroutine;

import yc.c_2;

public final class ChannelResumeDContinuation extends c_2 {
    public Object result;
    public int label;
    public final FavoritesApi outer;

    public ChannelResumeDContinuation(FavoritesApi outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.removeFavorite(null, this);
    }
}
