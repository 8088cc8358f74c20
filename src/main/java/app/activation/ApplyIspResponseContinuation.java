/*
 * Resume point for MainViewModel.processAutoLogin that keeps an ISPResponse and one other value in
 * fields while the call is suspended.
 */
package app.activation;

import app1001.common.domain.model.isp.ISPResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyIspResponseContinuation extends ContinuationImpl {
    public Object conservedB;
    public ISPResponse conservedC;
    public Object result;
    public int label;
    public final MainViewModel this$0;

    public ApplyIspResponseContinuation(MainViewModel mainViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit flags a resumption, and the middle argument is passed as null on
        // this path.
        return MainViewModel.processAutoLogin(this.this$0, null, this);
    }
}
