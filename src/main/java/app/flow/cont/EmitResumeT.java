/*
 * Re-enters owner.emit(null, this) after keeping the resumed value in result and setting label's
 * sign bit; the return value goes back unchecked and unwrapped.
 */
package app.flow.cont;

public final class EmitResumeT extends yc.c_2 {
    public Object result;
    public int label;
    final public MappingCollector owner;

    public EmitResumeT(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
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
