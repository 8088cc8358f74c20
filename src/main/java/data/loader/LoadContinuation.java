/*
 * Keeps the in-progress state of InteractorHolder.fetch: invokeSuspend records the value it is
 * resumed with, sets the sign bit of resultState and re-enters fetch with this same object.
 */
package data.loader;

import interactor.InteractorHolder;
import yc.c_2;

public final class LoadContinuation extends c_2 {
    public final InteractorHolder host;
    public InteractorHolder source;
    public Object result;
    public int resultState;

    public LoadContinuation(InteractorHolder repository, c_2 continuation) {
        super(continuation);
        this.host = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.host.fetch(this);
    }
}
