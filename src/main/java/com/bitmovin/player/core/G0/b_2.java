/*
 * A stream key tagged dash that keeps the period index given by the caller, with an extra int d
 * stored beside it.
 */
package com.bitmovin.player.core.G0;

import androidx.media3.common.StreamKey;

import e8.f_2;

import java.io.DataOutputStream;
import java.io.IOException;

public class b_2 extends StreamKey implements f_2 {

    public static final e8.a_2 e = new e8.a_2("dash", 1, 3);

    public final int d;

    public b_2(int periodIndex, int groupIndex, int streamIndex, int d) {
        super(periodIndex, groupIndex, streamIndex);
        this.d = d;
    }

    @Override
    public final void c(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeInt(1);
        dataOutputStream.writeUTF("dash");
        dataOutputStream.writeInt(this.periodIndex);
        dataOutputStream.writeInt(this.groupIndex);
        dataOutputStream.writeInt(this.streamIndex);
        dataOutputStream.writeInt(this.d);
    }
}
