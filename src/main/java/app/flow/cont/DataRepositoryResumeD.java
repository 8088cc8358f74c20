package app.flow.cont;

public final class DataRepositoryResumeD extends yc.c_2 {
    public Object result;
    public int label;
    final public DataRepository owner;

    public DataRepositoryResumeD(DataRepository repository, yc.c_2 continuation) {
        this.owner = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.findByKey(null, null, this);

        // Wrapping the marker would hide suspension from the caller's identity check, so only a
        // finished findByKey result goes into sc.p.
        if (output == xc.a_2.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
