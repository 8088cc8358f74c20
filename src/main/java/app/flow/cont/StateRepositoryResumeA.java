/*
 * Continuation for StateRepository.loadState: invokeSuspend saves the resumed value, sets label's
 * sign bit and calls loadState(null, this).
 */
package app.flow.cont;

public final class StateRepositoryResumeA extends yc.c_2 {
    public Object result;
    public int label;
    final public StateRepository owner;

    public StateRepositoryResumeA(StateRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.loadState(null, this);

        // Only the marker skips wrapping, which keeps suspension visible to the caller; a finished
        // loadState result R becomes new sc.p(R).
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
