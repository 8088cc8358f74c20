/*
 * Returns a KSerializer taken from a Lazy held in AdSourceType. Lazy.getValue builds the value on
 * first use and returns that same object on later calls.
 */
package app.ads;

import com.bitmovin.player.api.advertising.AdSourceType;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class AdSourceSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AdSourceType.a).getValue();
    }
}
