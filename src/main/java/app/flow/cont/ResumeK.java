/*
 * Continuation for UserAssetRepository.fetchAssetsByRating: invokeSuspend stores the resumed
 * value, sets label's sign bit and calls fetchAssetsByRating with null and this.
 */
package app.flow.cont;

public final class ResumeK extends yc.c_2 {
    public Object result;
    public int label;
    final public UserAssetRepository owner;

    public ResumeK(UserAssetRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.fetchAssetsByRating(null, this);

        // The suspension marker passes through bare; a completed fetchAssetsByRating result, of
        // whatever type, is returned inside new sc.p.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
