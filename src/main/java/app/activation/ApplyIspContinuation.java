/*
 * Holds the suspended state of MainViewModel.loadIspUserInfo: the view model, an ISPResponse and
 * two further values. Resuming stores the incoming result and re-enters loadIspUserInfo with this
 * object as its continuation.
 */
package app.activation;

import app1001.common.domain.model.isp.ISPResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyIspContinuation extends ContinuationImpl {
    public MainViewModel viewModel;
    public ISPResponse conservedD;
    public Object conservedC;
    public String conservedB;
    public Object result;
    public int label;
    public final MainViewModel this$0;

    public ApplyIspContinuation(MainViewModel mainViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label so the re-entered function can tell a resumption from a
        // fresh call; its two arguments go in as null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadIspUserInfo(null, null, this);
    }
}
