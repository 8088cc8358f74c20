/*
 * A stream key tagged hls whose period index is always 0, with an extra int d stored beside it.
 */
package com.bitmovin.player.core.G0;

import androidx.media3.common.StreamKey;

import e8.f_2;

import java.io.DataOutputStream;
import java.io.IOException;

public class a_2 extends StreamKey implements f_2 {

    public static final e8.a_2 e = new e8.a_2("hls", 1, 2);

    public final int d;

    public a_2(int groupIndex, int streamIndex, int d) {
        super(0, groupIndex, streamIndex);
        this.d = d;
    }

    @Override
    public final void c(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeInt(1);
        dataOutputStream.writeUTF("hls");
        dataOutputStream.writeInt(this.groupIndex);
        dataOutputStream.writeInt(this.streamIndex);
        dataOutputStream.writeInt(this.d);
    }
}
