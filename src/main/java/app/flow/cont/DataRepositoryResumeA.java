package app.flow.cont;

public final class DataRepositoryResumeA extends yc.c_2 {
    public Object result;
    public int label;
    final public DataRepository owner;

    public DataRepositoryResumeA(DataRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.fetchAllA(this);

        // Identity check against the marker; a completed fetchAllA result is wrapped in sc.p, the
        // marker never is.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
