package app.flow.cont;

public final class DataRepositoryResumeB extends yc.c_2 {
    public Object result;
    public int label;
    final public DataRepository owner;

    public DataRepositoryResumeB(DataRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.fetchAllB(this);

        // Suspension returns the marker bare so callers still see it; only a finished fetchAllB
        // result becomes sc.p.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
