/*
 * Continuation for DataRepository.saveBatch: invokeSuspend saves the resumed value, sets label's
 * sign bit and calls saveBatch with five nulls followed by this.
 */
package app.flow.cont;

public final class DataRepositoryResumeM extends yc.c_2 {
    public Object result;
    public int label;
    final public DataRepository owner;

    public DataRepositoryResumeM(DataRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.saveBatch(null, null, null, null, null, this);

        // The marker coming out means saveBatch suspended again; anything else is its finished
        // result, returned inside new sc.p.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
