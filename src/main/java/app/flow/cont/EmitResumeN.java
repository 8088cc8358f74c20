/*
 * Resumes MappingCollector.emit: the incoming value goes into result, label gains its sign bit,
 * and emit(null, this) is returned as is, without sc.p wrapping.
 */
package app.flow.cont;

public final class EmitResumeN extends yc.c_2 {
    public Object result;
    public int label;
    final public MappingCollector owner;

    public EmitResumeN(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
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
