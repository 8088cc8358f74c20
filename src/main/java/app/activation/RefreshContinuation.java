/*
 * Resume point for MainViewModel.checkIspEligibility that keeps a view model in a field across the
 * suspension.
 */
package app.activation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public MainViewModel conservedC;
    public Object result;
    public int label;
    public final MainViewModel this$0;

    public RefreshContinuation(MainViewModel mainViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit marks a resumption, and both leading arguments are passed as null
        // on re-entry.
        return this.this$0.checkIspEligibility(null, null, this);
    }
}
