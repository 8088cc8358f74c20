/*
 * Continuation for ContentRepositoryImpl.updateAsset. invokeSuspend saves the resumed value in
 * result, sets label's sign bit and calls updateAsset with null, false and this. It hands back
 * updateAsset's return value as is, with no sc.p wrapping and no suspension check.
 */
package app.flow.cont;

import repository.ContentRepositoryImpl;
import app1001.common.domain.model.Asset;
import app1001.common.domain.model.account.UserCredentials;

public final class AssetUpdateResume extends yc.c_2 {
    public boolean flag;
    public Asset asset;
    public UserCredentials credentials;
    public ContentRepositoryImpl service;
    public Object result;
    public int label;
    final public ContentRepositoryImpl owner;

    public AssetUpdateResume(ContentRepositoryImpl callbacks, yc.c_2 continuation) {
        super(continuation);
        this.owner = callbacks;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAsset(null, false, this);
    }
}
