package app.ads;

import com.bitmovin.player.api.advertising.AdSourceType;

import oe.b_2;

import sc.i_2;

public final class AdSourceSerializer {
    /**
     * Each call reads AdSourceType.a's value and casts it; nothing is cached here.
     */
    public final b_2 serializer() {
        return (b_2) ((i_2) AdSourceType.a).getValue();
    }
}
