/*
 * Resume point for ActivationFlowCollector.emit. It keeps a FlowCollector and an
 * ActivationFlowCollector in fields while suspended, and resuming calls emit again with this
 * object.
 */
package app.activation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateEmitContinuation extends ContinuationImpl {
    public FlowCollector conservedB;
    public ActivationFlowCollector conservedC;
    public Object result;
    public int label;
    public final ActivationFlowCollector collector;

    public StateEmitContinuation(ActivationFlowCollector activationFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = activationFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit marks a resumption, and the emitted value is passed as null here.
        return this.collector.emit(null, this);
    }
}
