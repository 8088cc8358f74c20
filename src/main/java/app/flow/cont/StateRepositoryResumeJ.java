/*
 * Continuation for StateRepository.enableState: invokeSuspend saves result, sets label's sign bit
 * and returns enableState(false, this) as is, without a marker check or sc.p wrapping.
 */
package app.flow.cont;

public final class StateRepositoryResumeJ extends yc.c_2 {
    public Object result;
    public int label;
    final public StateRepository owner;

    public StateRepositoryResumeJ(StateRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.enableState(false, this);
    }
}
