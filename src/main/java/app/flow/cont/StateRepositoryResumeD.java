/*
 * Continuation for StateRepository.readState, re-entered with this as its only argument after
 * saving the resumed value and setting label's top bit.
 */
package app.flow.cont;

public final class StateRepositoryResumeD extends yc.c_2 {
    public Object result;
    public int label;
    final public StateRepository owner;

    public StateRepositoryResumeD(StateRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.readState(this);

        // The marker goes back bare so the caller suspends too; any other readState result is
        // wrapped in new sc.p.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
