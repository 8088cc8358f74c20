/*
 * Carries DataProcessor.process state across resumption, with a cache and source kept beside the
 * result; invokeSuspend saves the resumed value, sets the sign bit of resultState and calls
 * process again with a null first argument.
 */
package data.loader;

import cache.Cache;
import yc.c_2;

public final class ProcessContinuation extends c_2 {
    public Cache cache;
    public Object result;
    public final DataProcessor owner;
    public Object source;
    public int resultState;

    public ProcessContinuation(DataProcessor owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
