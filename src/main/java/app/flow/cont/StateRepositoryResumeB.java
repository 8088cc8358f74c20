/*
 * Continuation for StateRepository.resetState, called with this alone after result is stored and
 * label's sign bit is set.
 */
package app.flow.cont;

public final class StateRepositoryResumeB extends yc.c_2 {
    /**
     * tempA, tempB and error are not touched in this class; code holding this continuation,
     * resetState included, can reach them.
     */
    public Object tempA;
    public Object tempB;
    public Throwable error;
    public Object result;
    public int label;
    final public StateRepository owner1;

    public StateRepositoryResumeB(StateRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner1 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner1.resetState(this);

        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
