/*
 * Continuation that resumes DrmLoader.load. invokeSuspend stores the result, marks the label,
 * calls load again with itself and then reports suspension.
 */
package app.source;

public final class LoadContinuation extends yc.c_2 {
    public final DrmLoader outer;
    public Object result;
    public int label;

    public LoadContinuation(DrmLoader drmLoader, yc.c_2 continuation) {
        super(continuation);
        this.outer = drmLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        DrmLoader.load(this.outer, this);
        return xc.a_2.COROUTINE_SUSPENDED;
    }
}
