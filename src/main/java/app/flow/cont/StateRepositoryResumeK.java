/*
 * Continuation that re-enters StateRepository.removeState(null, this) after storing result and
 * flagging label; its return value, marker or not, passes through unwrapped.
 */
package app.flow.cont;

public final class StateRepositoryResumeK extends yc.c_2 {
    public Object result;
    public int label;
    final public StateRepository owner;

    public StateRepositoryResumeK(StateRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeState(null, this);
    }
}
