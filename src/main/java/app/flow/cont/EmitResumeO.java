/*
 * Continuation for MappingCollector.emit whose parent may be any kotlin.coroutines.Continuation;
 * each resume records result, sets label's top bit and returns emit(null, this) directly.
 */
package app.flow.cont;

public final class EmitResumeO extends yc.c_2 {
    public Object result;
    public int label;
    final public MappingCollector owner;

    public EmitResumeO(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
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
