/*
 * Resumption frame for DataProcessor.save: invokeSuspend puts the incoming value in result, ORs
 * Integer.MIN_VALUE into resultState, then hands itself back to save.
 */
package data.loader;

import yc.c_2;

public final class SaveContinuation extends c_2 {
    public final DataProcessor owner;
    public DataProcessor source;
    public Object result;
    public int resultState;

    public SaveContinuation(DataProcessor owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.save(this);
    }
}
