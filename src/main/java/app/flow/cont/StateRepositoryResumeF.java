/*
 * Continuation for StateRepository.clearState: invokeSuspend saves the resumed value, marks label
 * and calls clearState(this), wrapping any non-marker result in sc.p.
 */
package app.flow.cont;

public final class StateRepositoryResumeF extends yc.c_2 {
    /**
     * Never read or written in this class; clearState can reach it through this object.
     */
    public Object temp;
    public Object result;
    public int label;
    public final StateRepository owner;

    public StateRepositoryResumeF(StateRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.clearState(this);

        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
