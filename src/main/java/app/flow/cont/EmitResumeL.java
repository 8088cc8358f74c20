/*
 * Continuation that re-enters MappingCollector.emit with a null value and itself after storing
 * result and flagging label; emit's return value passes straight through unwrapped.
 */
package app.flow.cont;

public final class EmitResumeL extends yc.c_2 {
    public Object result;
    public int label;
    final public MappingCollector owner;

    public EmitResumeL(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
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
