/*
 * Continuation for UserAssetRepository.getAssetsPage: invokeSuspend saves the resumed value, sets
 * label's sign bit and calls getAssetsPage(null, null, this).
 */
package app.flow.cont;

public final class ResumeG extends yc.c_2 {
    public Object result;
    public int label;
    final public UserAssetRepository owner;

    public ResumeG(UserAssetRepository repository, yc.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object output = this.owner.getAssetsPage(null, null, this);

        // The marker returns bare so the caller can suspend; a finished result P comes back as new
        // sc.p(P).
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }

        return new sc.p(output);
    }
}
