/*
 * Resume point for MainViewModel.checkOnboardingFlow that keeps a view model, a boolean and an int
 * in fields across the suspension.
 */
package app.activation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetFlagContinuation extends ContinuationImpl {
    public MainViewModel conservedC;
    public boolean conservedB;
    public int conservedD;
    public Object result;
    public int label;
    public final MainViewModel this$0;

    public SetFlagContinuation(MainViewModel mainViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit marks a resumption. The function receives only the view model and
        // this object, so any saved values come from the fields.
        return MainViewModel.checkOnboardingFlow(this.this$0, this);
    }
}
