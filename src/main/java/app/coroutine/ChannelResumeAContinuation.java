/*
 * Continuation object that, on resumption, records the delivered result, sets the top bit of
 * label, and hands itself to FavoritesApi.addFavorite along with a null first argument.
 */
package app.coroutine;

import yc.c_2;

public final class ChannelResumeAContinuation extends c_2 {
    public Object result;
    public int label;
    public final FavoritesApi outer;

    public ChannelResumeAContinuation(FavoritesApi outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.addFavorite(null, this);
    }
}
