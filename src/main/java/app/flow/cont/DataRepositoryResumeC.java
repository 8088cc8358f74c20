/*
 * Continuation for DataRepository.fetchByIdA: invokeSuspend records the resumed value, marks label
 * and re-enters fetchByIdA with null plus this object.
 */
package app.flow.cont;

public final class DataRepositoryResumeC extends yc.c_2 {
    public Object result;
    public int label;
    final public DataRepository owner;

    public DataRepositoryResumeC(DataRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the low bits survive: a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.fetchByIdA(null, this);

        // Only a completed fetchByIdA result is wrapped in sc.p.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
