package app.compose.state;

import app.ui.density.h_2;
import app.ui.density.i_2;
import app.ui.density.k_2;

import g1.u_2;

import h0.e_2;

import k6.a_2;

import app1001.ui.util.g_2;

public final class AnimatedOffset implements u_2 {

    public final e_2 flingSpec;

    public final ValueSource offsetSource;
    /**
     * Starts at 0, so this is what a rejected first read falls back to.
     */
    public long lastOffset = 0;

    public AnimatedOffset(e_2 flingSpec, ValueSource offsetSource) {
        this.flingSpec = flingSpec;
        this.offsetSource = offsetSource;
    }

    @Override
    public final long a(i_2 layoutSize, long contentSize, k_2 density, long velocity) {
        long currentValue = this.offsetSource.currentValue();
        // When a_2.D returns false, the last stored offset takes the place of the new read.
        if (!a_2.D(currentValue)) {
            currentValue = this.lastOffset;
        }
        // Stored on both paths, so the fallback always holds the offset used last.
        this.lastOffset = currentValue;
        return h_2.d(h_2.d(g_2.f(layoutSize.a, layoutSize.b), g_2.Y(currentValue)), this.flingSpec.a(velocity, 0L, density));
    }
}
