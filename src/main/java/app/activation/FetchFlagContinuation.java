/*
 * Resume point for MainViewModel.activateTod that keeps a boolean, a view model and a further
 * value in fields while the call is suspended.
 */
package app.activation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFlagContinuation extends ContinuationImpl {
    public boolean conservedB;
    public MainViewModel conservedC;
    public Object result;
    public int label;
    public final MainViewModel this$0;
    public Object value;

    public FetchFlagContinuation(MainViewModel mainViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit marks a resumption, and the boolean argument is passed as false on
        // this path.
        return MainViewModel.activateTod(this.this$0, false, this);
    }
}
