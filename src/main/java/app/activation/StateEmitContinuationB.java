/*
 * Resume point for ActivationFlowCollector.emit that saves a FlowCollector, an
 * ActivationFlowCollector and a kotlin.Pair across one suspension.
 */
package app.activation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateEmitContinuationB extends ContinuationImpl {
    public FlowCollector conservedB;
    public ActivationFlowCollector conservedC;
    public kotlin.Pair conservedD;
    public Object result;
    public int label;
    public final ActivationFlowCollector collector;

    public StateEmitContinuationB(ActivationFlowCollector activationFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = activationFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit flags a resumption, and null stands in for the emitted value on
        // re-entry.
        return this.collector.emit(null, this);
    }
}
