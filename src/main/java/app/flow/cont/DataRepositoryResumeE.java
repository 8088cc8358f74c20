/*
 * Continuation for DataRepository.fetchCurrent, which gets this object as its only argument after
 * result is saved and label's sign bit is set.
 */
package app.flow.cont;

public final class DataRepositoryResumeE extends yc.c_2 {
    /**
     * tempA and tempB are never read or written in this class; anything holding this continuation,
     * fetchCurrent included, can reach them.
     */
    public Object tempA;
    public Object tempB;
    public Object result;
    public int label;
    final public DataRepository owner;

    public DataRepositoryResumeE(DataRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.fetchCurrent(this);

        // fetchCurrent's marker passes through bare; other results get wrapped in sc.p.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
