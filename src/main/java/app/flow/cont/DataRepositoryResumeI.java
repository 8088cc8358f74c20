/*
 * Continuation for DataRepository.updateItem: each resume keeps the incoming value in result,
 * flags label with Integer.MIN_VALUE and calls updateItem(null, this).
 */
package app.flow.cont;

public final class DataRepositoryResumeI extends yc.c_2 {
    public Object result;
    public int label;
    final public DataRepository owner;

    public DataRepositoryResumeI(DataRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.updateItem(null, this);

        // An updateItem result of any type, even Unit or null, goes into sc.p; only the marker
        // passes through, so the caller also suspends.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
