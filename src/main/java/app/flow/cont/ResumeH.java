/*
 * Continuation that calls UserAssetRepository.fetchAssetsByTag(null, this) again after storing the
 * resumed value in result and setting label's top bit.
 */
package app.flow.cont;

public final class ResumeH extends yc.c_2 {
    public Object result;
    public int label;
    final public UserAssetRepository owner;

    public ResumeH(UserAssetRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.fetchAssetsByTag(null, this);

        // Identity check against the suspension singleton; any other fetchAssetsByTag result, null
        // included, is wrapped in a new sc.p.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
