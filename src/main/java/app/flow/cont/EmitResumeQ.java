/*
 * On resume, stores the value in result, ORs Integer.MIN_VALUE into label and hands back whatever
 * MappingCollector.emit(null, this) returns, suspension marker or not.
 */
package app.flow.cont;

public final class EmitResumeQ extends yc.c_2 {
    public Object result;
    public int label;
    final public MappingCollector owner;

    public EmitResumeQ(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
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
