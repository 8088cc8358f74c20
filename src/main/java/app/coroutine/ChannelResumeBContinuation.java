/*
 * Resumes FavoritesApi.getFavorites: invokeSuspend keeps the incoming result in a field, ORs
 * Integer.MIN_VALUE into label so only the sign bit changes, then returns getFavorites(this).
 */
package app.coroutine;

import yc.c_2;

public final class ChannelResumeBContinuation extends c_2 {
    public Object result;
    public int label;
    public final FavoritesApi outer;

    public ChannelResumeBContinuation(FavoritesApi outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getFavorites(this);
    }
}
