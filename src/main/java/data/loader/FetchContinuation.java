/*
 * Holds the pending state of a DataProcessor.fetch call; on resume it stores the incoming value,
 * sets the sign bit of resultState and calls fetch again with itself.
 */
package data.loader;

import yc.c_2;

public final class FetchContinuation extends c_2 {
    public final DataProcessor owner;
    public DataProcessor source;
    public Object result;
    public int resultState;

    public FetchContinuation(DataProcessor owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
