/*
 * Continuation for MappingCollector.emit: invokeSuspend saves the resumed value, sets label's sign
 * bit and calls emit(null, this), returning emit's result unchanged, marker included.
 */
package app.flow.cont;

public final class EmitResumeF extends yc.c_2 {
    public Object result;
    public int label;
    final public MappingCollector owner;

    public EmitResumeF(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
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
