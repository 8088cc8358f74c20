/*
 * Continuation bound to one MappingCollector: invokeSuspend saves the resumed value, marks label
 * with its sign bit and re-enters that collector's emit with null and this.
 */
package app.flow.cont;

public final class EmitResumeS extends yc.c_2 {
    public Object result;
    public int label;
    final public MappingCollector owner;

    public EmitResumeS(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
