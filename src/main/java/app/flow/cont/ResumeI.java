/*
 * Continuation for UserAssetRepository.fetchAssetsBySeries, re-entered with null and this once
 * result holds the resumed value and label has its sign bit set.
 */
package app.flow.cont;

public final class ResumeI extends yc.c_2 {
    public Object result;
    public int label;
    final public UserAssetRepository owner;

    public ResumeI(UserAssetRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.fetchAssetsBySeries(null, this);

        // If fetchAssetsBySeries suspends again it yields the bare marker; a finished result is
        // returned as new sc.p(result).
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
