package app.flow.cont;

public final class DataRepositoryResumeB extends yc.c_2 {
    public Object result;
    public int label;
    final public DataRepository owner;

    public DataRepositoryResumeB(DataRepository repository, yc.c_2 continuation) {
        this.owner = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.reloadAll(this);

        // Suspension returns the marker bare so callers still see it; only a finished reloadAll
        // result becomes sc.p.
        if (output == xc.a_2.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
