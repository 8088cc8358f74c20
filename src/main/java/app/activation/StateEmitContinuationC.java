/*
 * Resume point for ActivationFlowCollector.emit that holds only the result and label, with no
 * other values saved.
 */
package app.activation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActivationFlowCollector collector;

    public StateEmitContinuationC(ActivationFlowCollector activationFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = activationFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit marks a resumption, and emit is re-entered with a null value.
        return this.collector.emit(null, this);
    }
}
