package app.player3;

public final class UpdateContinuation extends yc.c_2 {
    public Object result;
    public int label;
    public final PlayerViewModel viewModel;

    public UpdateContinuation(PlayerViewModel viewModel, yc.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resume; syncPlayback is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return viewModel.syncPlayback(this);
    }
}
