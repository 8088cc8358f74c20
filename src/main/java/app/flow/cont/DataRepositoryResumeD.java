package app.flow.cont;

public final class DataRepositoryResumeD extends yc.c_2 {
    public Object result;
    public int label;
    final public DataRepository owner;

    public DataRepositoryResumeD(DataRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.fetchLookup(null, null, this);

        // Wrapping the marker would hide suspension from the caller's identity check, so only a
        // finished fetchLookup result goes into sc.p.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
