/*
 * Resume point for MainViewModel.updateSafeModeActivation that holds a boolean and a view model
 * while suspended.
 */
package app.activation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetLoadingContinuation extends ContinuationImpl {
    public boolean conservedB;
    public MainViewModel conservedC;
    public Object result;
    public int label;
    public final MainViewModel this$0;

    public SetLoadingContinuation(MainViewModel mainViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit marks a resumption, and the boolean argument is passed as false
        // when re-entering.
        return MainViewModel.updateSafeModeActivation(this.this$0, false, this);
    }
}
