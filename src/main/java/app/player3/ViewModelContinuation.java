package app.player3;

public final class ViewModelContinuation extends yc.c_2 {
    public final PlayerViewModel viewModel;
    public Object result;
    public int label;

    public ViewModelContinuation(PlayerViewModel viewModel, yc.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resume, then refreshSession is re-entered with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return viewModel.refreshSession(this);
    }
}
