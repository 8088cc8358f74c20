/*
 * Continuation that re-enters DataRepository.syncItems, passing itself as the sole argument after
 * saving the resumed value and setting label's sign bit.
 */
package app.flow.cont;

public final class DataRepositoryResumeG extends yc.c_2 {
    public Object result;
    public int label;
    final public DataRepository owner;

    public DataRepositoryResumeG(DataRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.syncItems(this);

        // The suspension marker comes back bare; any finished result, null included, becomes new
        // sc.p(result).
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
