/*
 * Continuation that re-enters StateRepository.writeState with itself after keeping the resumed
 * value in result and ORing Integer.MIN_VALUE into label.
 */
package app.flow.cont;

public final class StateRepositoryResumeE extends yc.c_2 {
    public Object result;
    public int label;
    final public StateRepository owner;

    public StateRepositoryResumeE(StateRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.writeState(this);

        // The suspension singleton is returned by identity; a finished writeState result, Unit or
        // null included, goes into sc.p.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
