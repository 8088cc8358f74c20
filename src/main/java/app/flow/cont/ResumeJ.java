/*
 * Resumes UserAssetRepository.fetchAssetsByCollection: the resumed value goes into result, label
 * is ORed with Integer.MIN_VALUE, then fetchAssetsByCollection(null, this) runs.
 */
package app.flow.cont;

public final class ResumeJ extends yc.c_2 {
    public Object result;
    public int label;
    final public UserAssetRepository owner;

    public ResumeJ(UserAssetRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.fetchAssetsByCollection(null, this);

        // Only a non-marker result is wrapped; the marker must stay the same instance for callers
        // that compare by identity.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
