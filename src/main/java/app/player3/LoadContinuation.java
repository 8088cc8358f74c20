/*
 * Resume frame for PlayerViewModel.loadStreamDetails: it keeps the view model, the resumed result
 * and a label, and re-enters loadStreamDetails with itself after setting label's sign bit.
 */
package app.player3;

public final class LoadContinuation extends yc.c_2 {
    public PlayerViewModel lastViewModel;
    public Object result;
    public int label;
    public final PlayerViewModel viewModel;

    public LoadContinuation(PlayerViewModel viewModel, yc.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadStreamDetails(this);
    }
}
